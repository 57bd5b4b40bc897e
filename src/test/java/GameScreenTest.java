/*
 * Drives GameScreen.handleState against GameState arrays set by hand. It checks that state 3 runs
 * each stage's EventData script once and moves on after a stage is flagged. It also checks that
 * the score shows only for a nonzero phase, with a negative score shown as zero.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameScreenTest
{
    @BeforeClass
    public static void startSuite() throws Exception {
        Suite.start();
    }

    @Test
    public void stateThreeRunsThePendingStageScriptOnceAndShowsItsScore() throws Exception {
        // Fresh arrays undo the suite start, which has already run stage 0's script.
        GameState.flags = new int[5];
        GameState.scores = new int[] { 7, 9, 0, 0, 0 };
        GameState.scripted = new boolean[24];
        final GameScreen screen = new GameScreen();
        screen.handleState(0);
        screen.handleState(3);
        final Menu menu = (Menu)Suite.field(screen, "menu");
        final Hud hud = (Hud)Suite.field(screen, "hud");
        // Row 0 is {2, 100, 1, 120}: type 2 puts 100 in the HUD, and type 1 adds string 120 as an
        // entry of type 1.
        assertEquals(Arrays.asList("Reach the gate"), menu.labels);
        assertEquals(Arrays.asList(1), menu.types);
        assertEquals(100, hud.values[0]);
        assertEquals("Score: 7", Platform.canvas.text);

        // scripted[0] is now set, so the script does not add its entry a second time.
        screen.handleState(3);
        assertEquals(1, menu.labels.size());

        // With stage 0 flagged, stage 1 runs row 20, and its score of 9 shows.
        GameState.flags[0] = 1;
        screen.handleState(3);
        assertEquals(Arrays.asList("Reach the gate", "Cross the bridge"), menu.labels);
        assertEquals(200, hud.values[0]);
        assertEquals(1, GameScreen.stageIndex);
        assertEquals("Score: 9", Platform.canvas.text);
    }

    @Test
    public void negativeScoreShowsOnlyWhilePhaseIsNonzeroAndThenAsZero() {
        GameState.flags = new int[5];
        GameState.scripted = new boolean[24];
        GameState.scripted[0] = true;
        GameState.scores = new int[] { 0, 0, -5, 0, 0 };
        GameScreen.stageIndex = 2;
        final GameScreen screen = new GameScreen();
        Platform.canvas.text = null;
        GameState.needsRefresh = false;
        // Phase 0 leaves the canvas text untouched and only raises needsRefresh.
        GameScreen.setPhase(0);
        screen.handleState(3);
        assertNull(Platform.canvas.text);
        assertTrue(GameState.needsRefresh);

        // Phase 3 shows the score of -5 as 0.
        GameScreen.setPhase(3);
        screen.handleState(3);
        assertEquals("Score: 0", Platform.canvas.text);

        GameState.scores[2] = 5;
        GameScreen.setPhase(2);
        screen.handleState(3);
        assertEquals("Score: 5", Platform.canvas.text);
    }

    @Test
    public void isValidStageTakesZeroToFourOnly() {
        assertFalse(GameScreen.isValidStage(-1));
        assertTrue(GameScreen.isValidStage(0));
        assertTrue(GameScreen.isValidStage(4));
        assertFalse(GameScreen.isValidStage(5));
    }
}
