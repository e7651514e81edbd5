/*
 * Checks the game's rules by calling the view's private battle, drop and exploration methods
 * through Phone.call and by presetting its private counters, starting every test in town. fight()
 * overwrites the stats of the single battle monster, and log() joins the log so phrases can be
 * searched. meetMonster() forces an encounter, retrying because a chest may come first. Several
 * tests change table rows or player stats in place before the call they check.
 */
package com.selsatra.Tansaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class RulesTest extends GameTest {
    /**
     * Marks an entry as held in pTokusyu, pWepon or pArmor. pTokusyu values can also climb above 1
     * or fall to -1, as the equipment test shows.
     */
    private static final Integer HELD = 1;

    @Before
    public void inTown() {
        phone.toTown();
    }

    private void fight(int hp, int atk, int def, int spd) {
        BattleMonsterData m = CustomSurfaceView.battleMonsterData[0];
        m.name = "敵"; m.hp = hp; m.atk = atk; m.def = def; m.spd = spd;
    }

    private String log() {
        return String.join("\n", CustomSurfaceView.logTable);
    }

    /** One exploration second in which a monster is met for sure (chests may come first: tried again). */
    private void meetMonster() {
        CustomSurfaceView.tansakuTime_S = 1;
        for (int i = 0; i < 20 && !log().contains("に遭遇した。"); i++) {
            // Presets monsterCounter to 349 minus agi and cAgi (348 with agi 1 and cAgi 0) before
            // each step. Up to 20 steps are tried in case chests take the earlier ones.
            phone.set("monsterCounter", 349 - (int) player().agi - (int) player().cAgi);
            phone.call("tansaku_main");
        }
        assertTrue(log().contains("に遭遇した。"));
    }

    @Test
    public void blowsDoAtLeastOneDamage() {
        // A monster with def 100 still loses 1 of its 5 hp, and one with atk 0 still takes 1 from
        // the player's 200, so no blow does 0.
        fight(5, 0, 100, 100);
        phone.call("attackPlayer");
        assertEquals(4, CustomSurfaceView.battleMonsterData[0].hp);
        phone.call("attackMonster");
        assertEquals(199, player().hp);
    }

    @Test
    public void playerActsFirstWhenBothGaugesPass500AndTheMonsterNext() {
        // Both gauges start at 0. The first call with speeds of 300 returns 0 and the second
        // returns 1, while the monster's gauge is kept. With pGage cleared and both speeds 0, the
        // call returns 2.
        phone.set("pGage", 0);
        phone.set("mGage", 0);
        assertEquals(0, phone.call("attackGage", 300, 300));
        assertEquals(1, phone.call("attackGage", 300, 300));
        phone.set("pGage", 0);
        assertEquals(2, phone.call("attackGage", 0, 0));
    }

    @Test
    public void strategyDecidesWhetherThePlayerFlees() {
        // With strategy 0 and full hp the player fights on to a win. Strategies 1 and 2 at hp 40
        // both lead to fleeing, with no win.
        meetMonster();
        assertTrue(log().contains("に勝利した。"));
        assertFalse(log().contains("逃げ"));
        for (int sakusen = 1; sakusen <= 2; sakusen++) {
            CustomSurfaceView.logTable.clear();
            player().nowSakusen = sakusen;
            player().hp = 40;
            meetMonster();
            assertTrue(log().contains("逃げ"));
            assertFalse(log().contains("に勝利した。"));
        }
    }

    @Test
    public void aCounterThatBeatsTheMonsterEndsTheFight() {
        // Every monster dies to one blow but has spd 500, while the player has agi 1 and holds
        // effect 13. The fight must therefore end at the first kill and log exactly one win.
        for (MonsterData m : CustomSurfaceView.monsterData) {
            m.hp = 1; m.atk = 0; m.def = 0; m.spd = 500;
        }
        CustomSurfaceView.pTokusyu.set(13, HELD);
        player().agi = 1;
        player().maxHp = player().hp = 100000;
        meetMonster();
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
        // the number of times the phrase appears, even when the log ends with it.
        assertEquals(1, log().split("に勝利した。", -1).length - 1);
    }

    @Test
    public void theFasterPlayerEscapesMoreOften() {
        int[] escapes = new int[2];
        for (int k = 0; k < 2; k++) {
            player().agi = k == 0 ? 10 : 1;
            fight(10, 1, 0, 5);
            // Each agi value gets 400 tries against a monster of spd 5, and the thresholds leave
            // room for chance.
            for (int i = 0; i < 400; i++) {
                if ((boolean) phone.call("runawayPlayer")) escapes[k]++;
            }
        }
        assertTrue(escapes[0] > 220);
        assertTrue(escapes[1] < 200);
    }

    @Test
    public void defeatCostsATenthOfTheMoneyUnlessEffect11() {
        // One hp against atk 50 means defeat: attackMonster returns true, money drops from 500 to
        // 450 and tansaku_sec 1 ends the run. When effect 11 is held, a second defeat leaves money
        // at 450.
        player().hp = 1;
        fight(10, 50, 0, 1);
        assertTrue((boolean) phone.call("attackMonster"));
        assertEquals(450, player().money);
        assertEquals(1, CustomSurfaceView.tansaku_sec);
        assertTrue(log().contains("に敗北。"));
        CustomSurfaceView.pTokusyu.set(11, HELD);
        player().hp = 1;
        phone.call("attackMonster");
        assertEquals(450, player().money);
    }

    @Test
    public void encountersPickOnlyMonstersOfThePlace() {
        // Place 3 with strategy 2 and huge hp. Each of the 40 forced encounters must be a monster
        // whose encounter row names place 3, and it must be marked in zukanMonster column 1.
        // Seeing more than one id shows the choice varies.
        player().nowPlace = 3;
        player().nowSakusen = 2;
        player().maxHp = 100000;
        Set<Integer> met = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            player().hp = 100000;
            CustomSurfaceView.logTable.clear();
            meetMonster();
            int id = CustomSurfaceView.battleMonsterData[0].id;
            assertEquals(3, CustomSurfaceView.monsterEncount[id].placeId);
            assertEquals(1, CustomSurfaceView.zukanMonster[id][1]);
            met.add(id);
        }
        assertTrue(met.size() > 1);
    }

    private void fillBag(int items) {
        // pGetItem holds the ids of the items in the bag. In these tests, its size is what the bag
        // limit of 10 is checked against.
        CustomSurfaceView.pGetItem.clear();
        for (int i = 0; i < items; i++) CustomSurfaceView.pGetItem.add(0);
    }

    @Test
    public void dropsAndChestsStopAtAFullBag() {
        // kakuritu 100 makes all three of monster 0's drops come out. A bag of 10 takes none and
        // logs that it is full, while a bag of 9 takes exactly one.
        for (int j = 0; j < 3; j++) CustomSurfaceView.monsterDrop[j].kakuritu = 100;
        fillBag(10);
        phone.call("mamonoDrop", 0);
        assertEquals(10, CustomSurfaceView.pGetItem.size());
        assertTrue(log().contains("これ以上荷物を持てない。"));
        fillBag(9);
        phone.call("mamonoDrop", 0);
        assertEquals(10, CustomSurfaceView.pGetItem.size());
        assertEquals(1, CustomSurfaceView.zukanMonster[0][3]);
        // zukanItem is indexed by item id, and 1 marks the first drop as seen.
        assertEquals(1, (int) CustomSurfaceView.zukanItem.get(CustomSurfaceView.monsterDrop[0].itemId));

        // kakuritu 1000 on place 0's four chest rows and the preset chestCounter make this step
        // open a chest. A bag of 9 fills to 10 and no armor is added.
        for (int j = 0; j < 4; j++) CustomSurfaceView.placeDrop[j].kakuritu = 1000;
        fillBag(9);
        CustomSurfaceView.tansakuTime_S = 1;
        phone.set("chestCounter", 749 - 2);
        phone.call("tansaku_main");
        assertEquals(10, CustomSurfaceView.pGetItem.size());
        assertTrue(CustomSurfaceView.pGetArmor.isEmpty());
        assertTrue(log().contains("これ以上は荷物を持てない。"));
    }

    @Test
    public void stealingTakesOneOfTheMonstersDropsIntoTheBag() {
        for (int j = 0; j < 3; j++) {
            // Monster 5's drop rows are 15, 16 and 17 (5 * 3 + j). Pointing all three at item 7 in
            // category 0 makes the stolen item 7 whichever row is drawn.
            CustomSurfaceView.monsterDrop[15 + j].categor = 0;
            CustomSurfaceView.monsterDrop[15 + j].itemId = 7;
        }
        phone.call("nusumi", 5);
        assertEquals(7, (int) CustomSurfaceView.pGetItem.get(0));
        assertEquals(1, (int) CustomSurfaceView.zukanItem.get(7));
        int known = 0;
        // zukanMonster columns 3 to 5 mark which of the monster's drops are known, and one theft
        // marks exactly one.
        for (int j = 3; j < 6; j++) if (CustomSurfaceView.zukanMonster[5][j] == 1) known++;
        assertEquals(1, known);
        fillBag(10);
        phone.call("nusumi", 5);
        assertEquals(10, CustomSurfaceView.pGetItem.size());
    }

    @Test
    public void equipmentChangeTakesOldBonusesOffAndCountsSpecialEffects() {
        CustomSurfaceView.pWepon.set(15, HELD);
        CustomSurfaceView.pWepon.set(21, HELD);
        CustomSurfaceView.pArmor.set(23, HELD);
        phone.tap(70, 37);
        // Equipping weapon 15 brings pTokusyu[5] to 1, and armor 23 then raises it to 2. Changing
        // to weapon 21 drops it back to 1 and sets pTokusyu[2] to 1. Going back to weapon 0
        // restores str 1 and takes pTokusyu[2] to -1, while pTokusyu[5] stays at 1.
        phone.tap(83, 334).tap(243, 210).tap(160, 217).tap(160, 267);
        assertEquals(15, player().eWepon);
        assertEquals(HELD, CustomSurfaceView.pTokusyu.get(5));
        phone.tap(220, 334).tap(243, 210).tap(243, 210).tap(160, 167).tap(160, 267);
        assertEquals(23, player().eArmor);
        assertEquals(2, (int) CustomSurfaceView.pTokusyu.get(5));
        phone.tap(83, 334).tap(243, 210).tap(243, 210).tap(160, 117).tap(160, 267);
        assertEquals(HELD, CustomSurfaceView.pTokusyu.get(5));
        assertEquals(HELD, CustomSurfaceView.pTokusyu.get(2));
        phone.tap(83, 334).tap(160, 92).tap(160, 267);
        assertEquals(0, player().eWepon);
        assertEquals(1, player().str, 1e-9);
        assertEquals(-1, (int) CustomSurfaceView.pTokusyu.get(2));
        assertEquals(HELD, CustomSurfaceView.pTokusyu.get(5));
    }

    @Test
    public void maxHpGrowsOncePerThresholdReached() {
        // vit 3 lifts maxHp from 200 to 240 and hpPlusCounter to 4, and a second call at the same
        // vit adds nothing. cVit 1 reaches the next step, 260, and with the second argument true
        // hp rises to 260 as well.
        player().vit = 3;
        phone.call("playerVitUp", false, false);
        assertEquals(240, player().maxHp);
        assertEquals(4, player().hpPlusCounter);
        phone.call("playerVitUp", false, false);
        assertEquals(240, player().maxHp);
        player().cVit = 1;
        phone.call("playerVitUp", false, true);
        assertEquals(260, player().maxHp);
        assertEquals(260, player().hp);
    }

    @Test
    public void aDefeatDoesNotClearThePlaceSoTheNextStaysLocked() {
        // A run that ends with gameOverFlg 1 does not record place 0, so place 1 stays locked.
        phone.tap(70, 107).tap(160, 160);
        CustomSurfaceView.tansaku_sec = 1;
        phone.set("gameOverFlg", 1);
        phone.tap(240, 392);
        assertFalse(CustomSurfaceView.pPlaceEnd.contains(0));
        phone.tap(70, 107).tap(60, 35).tap(160, 51);
        assertEquals(0, section("goPlaceCheckFlg"));
    }

    @Test
    public void resultTotalCountsOnlyWhatTheBagHolds() {
        // 12 items of id 1 are in the bag, but only 10 are counted, so mouke is ten times that
        // item's urine.
        fillBag(0);
        for (int i = 0; i < 12; i++) CustomSurfaceView.pGetItem.add(1);
        phone.call("tansakuEnd");
        assertEquals(10 * CustomSurfaceView.itemData[1].urine, CustomSurfaceView.mouke);
    }
}
