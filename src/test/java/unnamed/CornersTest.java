/*
 * Plays corners through the Phone helpers: a keyed step, jump chains that end only when the piece
 * is dropped, undoing by dropping on the start cell, and winning by filling the other corner.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CornersTest extends Phone {

    @Test
    public void playsAStepByKeysFromTheMainMenu() {
        start(2, false);
        GameScreen screen = game.gameScreen;
        assertEquals(".....bbb", row(2));
        assertEquals("www.....", row(5));
        assertEquals(Strings.get("corners"), Board.title);
        cursorTo(2, 5);
        press(screen, FIRE, RIGHT, FIRE);
        assertEquals("ww.w....", row(5));
        assertEquals("bl_move", Board.statusKey);
    }

    @Test
    public void jumpChainGoesOnUntilDroppedWhereItStands() {
        position(2, 1, ".......b" + "........" + "........" + "........"
                + "w......." + "........" + "w......." + "w.......");
        // The man jumps (0,6) and then (0,4); a tap on (1,5) in between does not end the chain,
        // and white keeps the move until the piece is dropped.
        tap(0, 7, 0, 5, 1, 5, 0, 3);
        assertEquals("........", row(5));
        assertEquals("wh_move", Board.statusKey);
        tap(0, 3);
        assertEquals("w.......", row(3));
        assertEquals("........", row(7));
        assertEquals("bl_move", Board.statusKey);
    }

    @Test
    public void droppingOnTheStartCellUndoesTheMove() {
        start(2, false);
        // The piece jumps over (2,5) to (2,4) and back, and ending on its start cell restores the
        // board with white still to move.
        tap(2, 6, 2, 4, 2, 6);
        assertEquals("www.....", row(6));
        assertEquals("........", row(4));
        assertEquals(-1, game.gameScreen.board.heldCell);
        assertEquals("wh_move", Board.statusKey);
    }

    @Test
    public void allNinePiecesInTheOtherCornerWin() {
        position(2, 1, "....w.ww" + ".....www" + ".....www" + "........"
                + "........" + "........" + "........" + "b.......");
        // The step from (4,0) to (5,0) fills columns 5 to 7 of rows 0 to 2, so white wins and a
        // tap on black holds nothing.
        tap(4, 0, 5, 0);
        assertEquals("wh_win", Board.statusKey);
        tap(0, 7);
        assertEquals(-1, game.gameScreen.board.heldCell);
    }
}
