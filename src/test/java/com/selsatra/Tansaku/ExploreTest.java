/*
 * Exercises the departure screen and one exploration run. It covers choosing a place, strategy and
 * time, going back to town, the clock that runs each second, replaying time spent away and the
 * result screen. Every test starts on the departure screen, opened from town by the setup tap.
 * Private view fields are read with section(), and static game state is read directly.
 */
package com.selsatra.Tansaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

public class ExploreTest extends GameTest {
    @Before
    public void openDeparture() {
        phone.toTown().tap(70, 107);
    }

    @Test
    public void settingsPickStrategyTimeAndOnlyOpenPlaces() {
        // Opens the place list and taps place 1 while no place is cleared, so goPlaceCheckFlg
        // stays 0.
        phone.tap(60, 35).tap(160, 51);
        assertEquals(0, section("goPlaceCheckFlg"));
        // Recording place 0 as cleared unlocks place 1, so the same tap now sets goPlaceCheckFlg
        // and the tap at (100, 243) takes place 1.
        CustomSurfaceView.pPlaceEnd.set(0, 0);
        phone.tap(160, 51);
        assertEquals(1, section("goPlaceCheckFlg"));
        phone.tap(100, 243);
        assertEquals(1, player().nowPlace);
        phone.tap(60, 70).tap(160, 111);
        assertEquals(1, player().nowSakusen);
        phone.tap(60, 105).tap(160, 121);
        assertEquals(2, player().nowTime);
        assertEquals(0, section("goWindowOpenFlg"));
    }

    @Test
    public void backToTownResetsTheSettings() {
        phone.tap(60, 70).tap(160, 111).tap(60, 105).tap(160, 121);
        phone.tap(160, 195);
        assertEquals(CustomSurfaceView.MSEC_TAIKI, section("mati_sec"));
        assertEquals(0, player().nowSakusen);
        assertEquals(0, player().nowTime);
    }

    @Test
    public void explorationRunsEachSecondAndEndsAtTheChosenTime() throws Exception {
        phone.tap(160, 160);
        assertEquals(CustomSurfaceView.SEC_TANSAKU, CustomSurfaceView.gameSec);
        assertEquals("始まりの草原の探索を開始した。", CustomSurfaceView.logTable.get(0));
        // About two seconds of real time let the game's one-second timer advance the clock at
        // least once.
        phone.waitMs(2100);
        assertTrue(CustomSurfaceView.tansakuTime_S >= 1);
        // At least one second had already run, so more than 900 seconds have passed in all, yet
        // the clock stops at 900 (15 minutes). tansaku_sec 1 marks the run as finished.
        phone.away(900);
        assertEquals(900, CustomSurfaceView.tansakuTime_S);
        assertEquals(15, CustomSurfaceView.tansakuTime_M);
        assertEquals(1, CustomSurfaceView.tansaku_sec);
        assertEquals("探索を打ち切ります。", CustomSurfaceView.logTable.get(CustomSurfaceView.logTable.size() - 1));
        // Every log line has a colour entry, so both lists grow in step.
        assertEquals(CustomSurfaceView.logTable.size(), CustomSurfaceView.logColorTable.size());
    }

    @Test
    public void timeAwayIsPlayedThroughUntilCaughtUp() throws Exception {
        phone.tap(160, 160).waitMs(2100);
        int before = CustomSurfaceView.tansakuTime_S;
        phone.away(300);
        // The 300 seconds away are played through, so the clock moves at least that far. timeLag 0
        // shows the backlog is gone, and tansaku_sec 0 shows the run is still going.
        assertTrue(CustomSurfaceView.tansakuTime_S >= before + 300);
        assertEquals(0, CustomSurfaceView.tansaku_sec);
        assertEquals(0, CustomSurfaceView.timeLag);
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-xhdpi")
    public void theWaitingWindowIsCentredOnADenseScreen() {
        // A pending timeLag makes the game show its waiting window. On this xhdpi screen, a corner
        // pixel of grpMesWin is compared with the screen at dp (20, 240).
        CustomSurfaceView.timeLag = 5;
        phone.waitMs(300);
        Bitmap window = (Bitmap) phone.get("grpMesWin");
        assertEquals(window.getPixel(5, 5), phone.pixel(20, 240));
    }

    @Test
    public void resultScreenScrollsShowsGoodsAndReturnsToTown() throws Exception {
        phone.tap(160, 160).away(900);
        // The extra lines are added while holding the view's monitor, with a colour for each one
        // so both lists keep the same length.
        synchronized (phone.view) {
            for (int i = 0; i < 30; i++) {
                CustomSurfaceView.logTable.add("log " + i);
                CustomSurfaceView.logColorTable.add(0);
            }
        }
        // Dragging upwards by 200 dp scrolls the long log, so logScrol goes negative.
        phone.drag(100, 300, 100, 100);
        assertTrue(section("logScrol") < 0);
        phone.tap(80, 392);
        assertEquals(1, section("kekkaPage"));
        phone.tap(160, 392);
        assertEquals(0, section("kekkaPage"));
        // The expected money is taken before returning, because returning adds mouke. hp is
        // dropped to 1 to show that the return refills it to maxHp.
        int money = player().money + CustomSurfaceView.mouke;
        player().hp = 1;
        phone.tap(240, 392);
        assertEquals(CustomSurfaceView.SEC_MATI, CustomSurfaceView.gameSec);
        assertEquals(money, player().money);
        assertEquals(player().maxHp, player().hp);
        // A finished run records place 0 as cleared and empties the log, the goods and the clock.
        assertTrue(CustomSurfaceView.pPlaceEnd.contains(0));
        assertTrue(CustomSurfaceView.logTable.isEmpty());
        assertTrue(CustomSurfaceView.pGetItem.isEmpty());
        assertEquals(0, CustomSurfaceView.tansakuTime_S);
    }
}
