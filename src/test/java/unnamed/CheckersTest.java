/*
 * Plays checkers through the Phone helpers, moving by keys or pointer taps and checking board rows
 * as text and Board.statusKey. Positions start with turn 1, which the assertions show as white to
 * move.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CheckersTest extends Phone {

    @Test
    public void playsAMoveByKeysFromTheMainMenu() {
        start(1, false);
        GameScreen screen = game.gameScreen;
        assertEquals(".b.b.b.b", row(0));
        assertEquals("w.w.w.w.", row(7));
        assertEquals("wh_move", Board.statusKey);
        cursorTo(0, 5);
        // FIRE takes up the man at (0,5), UP and RIGHT carry it to (1,4), and the second FIRE
        // drops it there.
        press(screen, FIRE, UP, RIGHT, FIRE);
        assertEquals(".w......", row(4));
        assertEquals("..w.w.w.", row(5));
        assertEquals("bl_move", Board.statusKey);
        press(screen, RIGHT_SOFT);
        showing(game.mainMenu);
    }

    @Test
    public void captureIsCompulsoryAndRemovedWhenTheMoveEnds() {
        position(1, 1, ".......b" + "........" + "........" + "........"
                + "...b...." + "..w...w." + "........" + "........");
        assertEquals("need_kill", Board.statusKey);
        // A plain step is refused while a capture exists, so row 4 keeps its black man.
        tap(6, 5, 5, 4);
        assertEquals("...b....", row(4));
        tap(6, 5, 2, 5, 4, 3);
        assertEquals("....w...", row(3));
        assertEquals("........", row(4));
        assertEquals("bl_move", Board.statusKey);
    }

    @Test
    public void captureGoesOnWhilePossible() {
        position(1, 1, ".......b" + "........" + "...b...." + "........"
                + ".b......" + "w......." + "........" + "........");
        tap(0, 5, 2, 3);
        // Mid-chain the jumped man stays on the board as x, and the white man stays selected.
        assertEquals(".x......", row(4));
        assertEquals(1, game.gameScreen.board.selectedPiece);
        tap(4, 1);
        assertEquals("....w...", row(1));
        assertEquals("........", row(2));
        assertEquals("........", row(4));
        assertEquals("bl_move", Board.statusKey);
    }

    @Test
    public void manOnTheFarRowBecomesKingAndCapturesOnAsOne() {
        position(1, 1, "........" + "..b....." + ".w...b.." + "........"
                + "........" + "........" + "........" + "...b....");
        // Landing on row 0 crowns the man: selectedPiece 3 is the W code, and as a king it then
        // flies over (5,2) to (6,3).
        tap(1, 2, 3, 0);
        assertEquals(3, game.gameScreen.board.selectedPiece);
        tap(6, 3);
        assertEquals("......W.", row(3));
        assertEquals("........", row(2));
    }

    @Test
    public void kingMovesAndCapturesAlongAWholeDiagonal() {
        position(1, 1, ".......b" + "........" + "........" + "........"
                + "........" + "........" + "........" + "W.......");
        tap(0, 7, 4, 3);
        assertEquals("....W...", row(3));
        position(1, 1, ".b......" + "........" + "........" + "........"
                + "...b...." + "........" + "........" + "W.......");
        // The king passes two empty cells, jumps (3,4) and lands on (6,1), three cells beyond.
        tap(0, 7, 6, 1);
        assertEquals("......W.", row(1));
        assertEquals("........", row(4));
    }

    @Test
    public void sideLeftWithNoMoveLosesAndNoMoveIsTaken() {
        position(1, 1, "........" + "........" + "........" + "........"
                + "........" + "...W...." + "b......." + "........");
        // With W on (1,7), the black man on (0,6) has no step or jump left, so white wins.
        tap(3, 5, 1, 7);
        assertEquals("wh_win", Board.statusKey);
        tap(0, 6);
        assertEquals(-1, game.gameScreen.board.heldCell);
    }

    @Test
    public void flippedBoardActsOnTheCellShown() {
        start(1, true);
        // Flipped, board cell (2,5) is drawn in screen cell (5,2).
        game.gameScreen.pointerPressed(2 + 5 * 16 + 8, 17 + 2 * 16 + 8);
        // Row 5 shows board cell (2,5) emptied, its man lifted by the tap.
        assertEquals("w...w.w.", row(5));
    }
}
