/*
 * Walks the town menus by tapping the phone fixture and checks the section fields, the static
 * owned-item and book tables, and the player stats these change. Each test begins in town through
 * goToTown. The status, shop and departure buttons each set mati_sec. The status screen leads on
 * to equipment, healing and three books whose pages wrap around.
 */
package com.selsatra.Tansaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;

public class TownTest extends GameTest {
    @Before
    public void goToTown() {
        phone.toTown();
    }

    @Test
    public void townButtonsOpenStatusShopAndDeparture() {
        phone.tap(70, 37);
        assertEquals(CustomSurfaceView.MSEC_STATE, section("mati_sec"));
        // The tap at (300, 32) on the status screen returns to the town's waiting state; the heal
        // test shows it also refills hp.
        phone.tap(300, 32);
        assertEquals(CustomSurfaceView.MSEC_TAIKI, section("mati_sec"));
        phone.tap(70, 72);
        assertEquals(CustomSurfaceView.MSEC_BUGU, section("mati_sec"));
        phone.tap(288, 15);
        assertEquals(CustomSurfaceView.MSEC_TAIKI, section("mati_sec"));
        phone.tap(70, 107);
        assertEquals(CustomSurfaceView.MSEC_GO, section("mati_sec"));
    }

    @Test
    public void statusArrowTurnsToTheSpecialEffectsPageAndBack() {
        // Owning special effect 3 gives the status screen a second page for the arrow to reach.
        CustomSurfaceView.pTokusyu.set(3, 1);
        phone.tap(70, 37).tap(296, 230);
        assertEquals(1, section("statePage"));
        phone.tap(20, 230);
        assertEquals(0, section("statePage"));
    }

    @Test
    public void equipmentChangeRecomputesTheStats() {
        CustomSurfaceView.pWepon.set(1, 1);
        CustomSurfaceView.pArmor.set(2, 1);
        player().hp = 10;
        // Choosing equipment opens a confirmation window, and the tap at (160, 267) accepts it.
        phone.tap(70, 37).tap(83, 334).tap(160, 117);
        assertEquals(1, section("changeCheckWindow"));
        phone.tap(160, 267);
        assertEquals(1, player().eWepon);
        // Attack becomes 4 plus 1 from weapon 1 and defence 5 plus 1 from armour 2; the change
        // also refills hp from 10 to maxHp.
        assertEquals(4 + 1, player().atk, 1e-9);
        phone.tap(220, 334).tap(160, 142).tap(160, 267);
        assertEquals(2, player().eArmor);
        assertEquals(5 + 1, player().def, 1e-9);
        assertEquals(player().maxHp, player().hp);
        assertEquals(0, section("eChangeFlg"));
    }

    @Test
    public void healAndLeaveFillsHpAndReturnsToTown() {
        player().hp = 50;
        phone.tap(70, 37).tap(300, 32);
        // hp 50 is refilled to 200, and the game leaves the status screen for the town's waiting
        // state.
        assertEquals(200, player().hp);
        assertEquals(CustomSurfaceView.SEC_MATI, CustomSurfaceView.gameSec);
        assertEquals(CustomSurfaceView.MSEC_TAIKI, section("mati_sec"));
    }

    @Test
    public void monsterBookShowsAMetMonsterAndPagesRoundTheHundred() {
        CustomSurfaceView.zukanMonster[0][1] = 1;
        phone.tap(70, 37).tap(105, 32).tap(160, 267);
        assertEquals(1, section("DataDrawFlg"));
        Bitmap picture = ((Bitmap[]) phone.get("image"))[0];
        assertEquals(picture.getPixel(60, 60), phone.pixel(85, 143));
        phone.tap(262, 315);
        // Monster pages hold five entries: next moves loadStartNum from 0 to 5, and back twice
        // goes 5 to 0 and then wraps to 95, where the last row is entry 99.
        assertEquals(5, CustomSurfaceView.loadStartNum);
        assertEquals(0, section("DataDrawFlg"));
        phone.tap(62, 315).tap(62, 315).tap(160, 379);
        assertEquals(95, CustomSurfaceView.loadStartNum);
        assertEquals(99, section("DataDrawNum"));
    }

    @Test
    public void itemBookSelectsAFoundItemAndWrapsToTheLastPage() {
        CustomSurfaceView.zukanItem.set(3, 1);
        phone.tap(70, 37).tap(170, 32).tap(160, 351);
        assertEquals(1, section("DataDrawFlg"));
        assertEquals(3, section("DataDrawNum"));
        phone.tap(62, 315);
        // Back from the first item page wraps to 90, and next from 90 wraps to 0.
        assertEquals(90, CustomSurfaceView.loadStartNum);
        phone.tap(262, 315);
        assertEquals(0, CustomSurfaceView.loadStartNum);
    }

    @Test
    public void cardBookShowsAnOwnedCardPicture() {
        CustomSurfaceView.pCard.set(0, 1);
        phone.tap(70, 37).tap(235, 32).tap(160, 267);
        Bitmap picture = ((Bitmap[]) phone.get("cardImage"))[0];
        assertNotNull(picture);
        assertEquals(picture.getPixel(55, 75), phone.pixel(85, 143));
        phone.tap(62, 315);
        // Back from the first card page wraps to 50.
        assertEquals(50, CustomSurfaceView.loadStartNum);
    }
}
