/**
 * Holds the game screen's stage state and answers numbered state requests through handleState.
 * State 0 builds the menu, the hud and a table of fixed-point point offsets. State 1 loads the
 * sprites and the first icons. State 3 finds the first stage whose flag is still 0, runs that
 * stage's event script once, and shows the score. State 3 calls runScript, which writes into the
 * menu and hud that state 0 creates, so state 0 must run first; stageIndex and phase are static
 * and shared across instances.
 */
public final class GameScreen
{
    public static int stageIndex;
    /**
     * Text ids for the five stages, indexed by stageIndex; isValidStage accepts exactly the
     * indexes 0 to 4 that fit this array.
     */
    public static final int[] stageKeys = { 107, 108, 109, 110, 111 };
    /**
     * Written by setPhase and reset to 0 by every state-3 pass that shows the score.
     */
    private static int phase;
    public static String stageTitle;
    private Sprite[] sprites;
    public static Sprite[] icons;
    private Menu menu;
    private Hud hud;
    /**
     * Five rows of four (x, y) points, each value stored multiplied by 128 once state 0 has run.
     */
    private int[][][] offsets;
    
    public GameScreen() {
        super();
        Platform.nextPosition();
    }
    
    public final void handleState(final int state) {
        switch (state) {
            case 0: {
                // Uses the stageIndex left by an earlier state-3 pass, or the default 0 if no pass
                // has set it yet.
                GameScreen.stageTitle = Platform.getString(GameScreen.stageKeys[GameScreen.stageIndex]);
                (this.menu = new Menu()).build();
                this.menu.reset();
                // Integer percentage of the screen height, so a 320-pixel screen passes 256.
                this.hud = new Hud(Platform.getScreenHeight() * 80 / 100);
                // Each row starts with the previous row's last two points in reverse order, for
                // example row 1 begins with row 0's points 3 and 2, so consecutive rows share two
                // points.
                final int[][][] array = new int[5][4][2];
                array[0][0][0] = -214;
                array[0][0][1] = -109;
                array[0][1][0] = -177;
                array[0][1][1] = -119;
                array[0][2][0] = -56;
                array[0][2][1] = -64;
                array[0][3][0] = -192;
                array[0][3][1] = -42;
                array[1][0][0] = -192;
                array[1][0][1] = -42;
                array[1][1][0] = -56;
                array[1][1][1] = -64;
                array[1][2][0] = 3;
                array[1][2][1] = -7;
                array[1][3][0] = -168;
                array[1][3][1] = 34;
                array[2][0][0] = -168;
                array[2][0][1] = 34;
                array[2][1][0] = 3;
                array[2][1][1] = -7;
                array[2][2][0] = 16;
                array[2][2][1] = 40;
                array[2][3][0] = -145;
                array[2][3][1] = 91;
                array[3][0][0] = -145;
                array[3][0][1] = 91;
                array[3][1][0] = 16;
                array[3][1][1] = 40;
                array[3][2][0] = 160;
                array[3][2][1] = 101;
                array[3][3][0] = -23;
                array[3][3][1] = 169;
                array[4][0][0] = -23;
                array[4][0][1] = 169;
                array[4][1][0] = 160;
                array[4][1][1] = 101;
                array[4][2][0] = 172;
                array[4][2][1] = 153;
                array[4][3][0] = 121;
                array[4][3][1] = 245;
                this.offsets = array;
                // Convert to fixed point.
                for (int i = 0; i < 5; ++i) {
                    for (int j = 0; j < 4; ++j) {
                        // Shifting left by 7 multiplies by 128, so -214 becomes -27392 and 245
                        // becomes 31360.
                        this.offsets[i][j][0] <<= 7;
                        this.offsets[i][j][1] <<= 7;
                    }
                }
                break;
            }
            case 1: {
                (this.sprites = new Sprite[3])[1] = ImageLoader.loadSprite(65829);
                this.sprites[0] = ImageLoader.loadSprite(65830);
                this.sprites[2] = ImageLoader.loadSprite(65831);
                (GameScreen.icons = new Sprite[13])[0] = ImageLoader.loadSprite(65842);
                GameScreen.icons[1] = ImageLoader.loadSprite(65843);
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                // Only the first stage whose flag is still 0 is considered; its script runs at
                // most once, so stageIndex changes only on that first run and later passes keep
                // the index.
                if (GameState.flags[0] == 0) {
                    if (this.runScript(0)) {
                        GameScreen.stageIndex = 0;
                    }
                }
                else if (GameState.flags[1] == 0) {
                    if (this.runScript(20)) {
                        GameScreen.stageIndex = 1;
                    }
                }
                else if (GameState.flags[2] == 0) {
                    if (this.runScript(21)) {
                        GameScreen.stageIndex = 2;
                    }
                }
                else if (GameState.flags[3] == 0) {
                    if (this.runScript(22)) {
                        GameScreen.stageIndex = 3;
                    }
                }
                else if (GameState.flags[4] == 0 && this.runScript(23)) {
                    GameScreen.stageIndex = 4;
                }
                // Negative differences are clamped for display, so a stored score of -5 would be
                // shown as 0.
                if (GameState.scores[GameScreen.stageIndex] >= 0 || GameScreen.phase != 0) {
                    GameScreen.phase = 0;
                    final int score = GameState.scores[GameScreen.stageIndex] - GameScreen.phase;
                    final int shown = (score < 0) ? 0 : score;
                    Platform.showFormatted(Platform.getString(104), new String[] { "" + shown });
                }
                // Set after every state-3 pass, whether or not a script ran or the score was
                // shown.
                GameState.needsRefresh = true;
                break;
            }
        }
    }
    
    public static boolean isValidStage(final int stage) {
        switch (stage) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Applies the event list for this index once; the scripted flag makes later calls return false
     * without touching the hud or the menu.
     */
    private boolean runScript(final int index) {
        if (!GameState.scripted[index]) {
            // Events are stored as (type, value) pairs.
            int i = 0;
            while (i < EventData.events[index].length) {
                // Type 2 passes the pair's value and 0 to hud.setValue; any other type adds a menu
                // entry labelled with the string whose id is the value, tagged with the type. The
                // list must have even length, because i + 1 is read for every pair.
                if (EventData.events[index][i] == 2) {
                    this.hud.setValue(EventData.events[index][i + 1], 0);
                }
                else {
                    this.menu.addEntry(Platform.getString(EventData.events[index][i + 1]), EventData.events[index][i]);
                }
                i += 2;
            }
            // The flag is set only after all events have been applied.
            GameState.scripted[index] = true;
            return true;
        }
        return false;
    }
    
    public static void setPhase(final int phase) {
        GameScreen.phase = phase;
    }
}
