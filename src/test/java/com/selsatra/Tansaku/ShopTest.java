/*
 * Drives the town shop by tapping the shared phone fixture, then checks the static owned-goods
 * lists, section fields and the player's money. Each test starts in the shop that openShop opens,
 * with 500 money. The refusal test confirms that amount, so each price follows from how far the
 * money drops.
 */
package com.selsatra.Tansaku;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class ShopTest extends GameTest {
    @Before
    public void openShop() {
        // Every test needs the shop already open; toTown returns the phone, so the tap chains onto
        // it.
        phone.toTown().tap(70, 72);
    }

    @Test
    public void weaponAndArmourOnSaleCanBeBought() {
        phone.tap(32, 15);
        assertEquals(1, CustomSurfaceView.shopDrawNum[0]);
        phone.tap(160, 74).tap(117, 308);
        assertEquals(1, (int) CustomSurfaceView.pWepon.get(1));
        // Money falls from 500 to 400, so weapon 1 costs 100; armour 2 then takes 400 down to 100,
        // a price of 300.
        assertEquals(400, player().money);
        phone.tap(96, 15).tap(160, 99).tap(117, 308);
        assertEquals(1, (int) CustomSurfaceView.pArmor.get(2));
        assertEquals(100, player().money);
        phone.tap(263, 180).tap(160, 74);
        assertEquals(11, section("goodsNum"));
    }

    @Test
    public void buyingIsRefusedWithoutTheMoneyOrWhenOwned() {
        phone.tap(32, 15).tap(160, 124).tap(117, 308);
        // Weapon 3 stays at -1, meaning unowned, and money stays 500 because the purchase is
        // refused; the goods window stays open until the tap at (207, 308) closes it.
        assertEquals(-1, (int) CustomSurfaceView.pWepon.get(3));
        assertEquals(500, player().money);
        assertEquals(1, section("goodsWindow"));
        phone.tap(207, 308);
        assertEquals(0, section("goodsWindow"));
        // Marking weapon 1 as owned makes the purchase that succeeded in the first test fail,
        // leaving the money unchanged.
        CustomSurfaceView.pWepon.set(1, 1);
        phone.tap(160, 74).tap(117, 308);
        assertEquals(500, player().money);
        assertEquals(1, section("goodsWindow"));
    }

    @Test
    public void bagUpgradeBuysTheNextBagButNotPastTheLargest() {
        phone.tap(160, 15).tap(117, 248);
        assertEquals(1, player().eBag);
        // Money goes from 500 to 200, so the first bag costs 300.
        assertEquals(200, player().money);
        // Setting the largest bag and ample money leaves the size limit as the only reason the
        // second upgrade is refused.
        player().eBag = CustomSurfaceView.BAG_MAX_SIZE;
        player().money = 100000;
        phone.tap(160, 15).tap(117, 248);
        assertEquals(CustomSurfaceView.BAG_MAX_SIZE, player().eBag);
        assertEquals(100000, player().money);
    }

    @Test
    public void cardDrawPaysAndAddsTheBonusOnce() {
        phone.tap(224, 15).tap(117, 300);
        // A draw spends the whole 500, and cardBuyFlg 1 marks a card not held before.
        assertEquals(0, player().money);
        assertEquals(1, section("cardBuyFlg"));
        int card = section("getCardNum");
        assertEquals(1, (int) CustomSurfaceView.pCard.get(card));
        CardData drawn = CustomSurfaceView.cardData[card];
        // The drawn card's four stat values are added to the player's bonus stats, so the two sums
        // match within 1e-9.
        assertEquals(drawn.str + drawn.vit + drawn.agi + drawn.luk,
                player().cStr + player().cVit + player().cAgi + player().cLuk, 1e-9);
        phone.tap(160, 298);
        assertEquals(0, section("bugu_sec"));
    }

    @Test
    public void duplicateCardAddsNoSecondBonus() {
        // With card slots 0 to 51 all owned, the test expects a repeat: it still costs 500, but
        // cardBuyFlg becomes 2 and no bonus is added.
        for (int i = 0; i < 52; i++) {
            CustomSurfaceView.pCard.set(i, 1);
        }
        phone.tap(224, 15).tap(117, 300);
        assertEquals(2, section("cardBuyFlg"));
        assertEquals(0, player().money);
        assertEquals(0, player().cStr + player().cVit + player().cAgi + player().cLuk, 1e-9);
    }
}
