/*
 * Checks that a game left by exiting comes back through the main menu's first row with the same
 * board bytes and pending capture, which is then played.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ContinueTest extends Phone {

    @Test
    public void gameLeftByExitComesBackWithContinue() throws Exception {
        start(1, false);
        tap(2, 5, 3, 4, 5, 2, 4, 3);
        byte[] cells = game.gameScreen.board.toBytes();
        restart();
        choose(0);
        showing(game.gameScreen);
        assertArrayEquals(cells, game.gameScreen.board.toBytes());
        assertEquals("need_kill", Board.statusKey);
        tap(3, 4, 5, 2);
        assertEquals(".b.b.w.b", row(2));
    }
}
