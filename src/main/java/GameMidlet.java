import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host starts: shows the game canvas, then sets the game screen, the link
 * menu and the tile grid going.
 */
public final class GameMidlet extends MIDlet
{
    static TileGrid tileGrid;
    
    protected final void startApp() {
        Platform.midlet = this;
        Display.getDisplay(this).setCurrent(Platform.canvas);
        final GameScreen gameScreen = new GameScreen();
        // States 0 to 3 each run once, in order.
        for (int i = 0; i < 4; ++i) {
            gameScreen.handleState(i);
        }
        LinkMenu.initMenu();
        // With no links, itemLinks has nothing to pick, so dataUrl stays as it was.
        if (LinkMenu.linkCount > 0) {
            LinkMenu.dataUrl = LinkMenu.itemLinks[LinkMenu.selectedIndex];
        }
        // The link check runs on its own thread, so startApp does not wait on HTTP.
        new Thread(new LinkMenu()).start();
        try {
            // An IOException from either resource is dropped, and tileGrid is left unset.
            GameMidlet.tileGrid = new TileGrid(65545, new GameContext(), new TileSet(65544));
        }
        catch (IOException ex) {}
    }
    
    protected final void pauseApp() {
    }
    
    protected final void destroyApp(final boolean unconditional) {
    }
}
