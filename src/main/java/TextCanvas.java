/*
 * Paints the whole canvas white, then draws text in black from the top-left corner; while text is
 * null the screen stays blank. Platform.showFormatted sets text and repaints.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game canvas: paints the last text that Platform.showFormatted shows.
 */
public final class TextCanvas extends Canvas
{
    String text;
    
    protected final void paint(final Graphics graphics) {
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        if (this.text != null) {
            graphics.setColor(0);
            graphics.drawString(this.text, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }
}
