import java.lang.reflect.Field;

import org.microemu.app.Headless;

/**
 * Starts the suite in MicroEmulator, its classes sharing this JVM, and waits for the start's link
 * check. Each test class runs in a JVM of its own, so each starts the suite once.
 */
final class Suite
{
    static void start(final String... options) throws InterruptedException {
        final String[] args = new String[options.length + 2];
        // The system class loader makes the MIDlet's statics the ones the tests read.
        args[0] = "--usesystemclassloader";
        System.arraycopy(options, 0, args, 1, options.length);
        // The MIDlet class name goes last, after the options.
        args[args.length - 1] = "GameMidlet";
        Headless.main(args);
        // Waits up to 100 × 100 ms = 10 s, and goes on even if status is still 0.
        for (int i = 0; i < 100 && LinkMenu.status == 0; ++i) {
            Thread.sleep(100);
        }
    }

    static Object field(final Object owner, final String name) throws ReflectiveOperationException {
        final Field field = owner.getClass().getDeclaredField(name);
        // Lets tests read private fields.
        field.setAccessible(true);
        return field.get(owner);
    }
}
