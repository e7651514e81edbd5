/*
 * Checks that the game's state survives leaving the app. state() gathers the player, the static
 * counters, every list and each zukanMonster row into one list that can be compared with equals.
 * The first test sets distinctive values in the middle of a run, finishes the activity and builds
 * a new Phone, whose fresh() wipes the statics, so equality can only come from what was saved. The
 * second test returns twice in one process and checks list sizes.
 */
package com.selsatra.Tansaku;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SaveTest extends GameTest {
    @Test
    public void everythingSavedOnPauseIsReadBackInANewProcess() {
        phone.toTown();
        Player p = player();
        // Fractional values check that the double stats are read back exactly.
        p.str = 2.5; p.cStr = 0.5; p.vit = 3; p.cVit = 0; p.agi = 1.5; p.cAgi = 0.25; p.luk = 2; p.cLuk = 0.75;
        p.maxHp = 240; p.hp = 230; p.hpPlusCounter = 4; p.money = 1234; p.eBag = 2;
        CustomSurfaceView.pWepon.set(1, 1);
        CustomSurfaceView.pArmor.set(1, 1);
        p.eWepon = 1; p.eArmor = 1; p.nowSakusen = 2; p.nowTime = 1;
        CustomSurfaceView.zukanMonster[7][1] = 1;
        CustomSurfaceView.zukanItem.set(9, 1);
        CustomSurfaceView.pTokusyu.set(5, 2);
        CustomSurfaceView.pCard.set(4, 1);
        CustomSurfaceView.pPlaceEnd.set(0, 0);
        phone.tap(70, 107).tap(160, 160);
        CustomSurfaceView.tansaku_sec = 1;
        CustomSurfaceView.pGetItem.add(3);
        CustomSurfaceView.pGetWepon.add(2);
        CustomSurfaceView.pGetArmor.add(4);
        CustomSurfaceView.mouke = 77;
        CustomSurfaceView.tansakuTime_S = 125;
        CustomSurfaceView.tansakuTime_M = 2;
        phone.finish();
        List<Object> before = state();

        phone = new Phone();
        p = player();
        assertEquals(before, state());
        // atk and def are not in the snapshot but are worked out on loading: 4 + str 2.5 + cStr
        // 0.5 = 7, and 3 + vit 3 = 6.
        assertEquals(4 + 2.5 + 0.5, p.atk, 1e-9);
        assertEquals(3 + 3, p.def, 1e-9);
        assertEquals(240, p.maxHp);
    }

    @Test
    public void comingBackInTheSameProcessKeepsOneCopyOfEachList() throws Exception {
        phone.toTown().away(0).away(0);
        // A list that was appended to again on each return would be longer than these sizes after
        // two returns.
        assertEquals(List.of(100, 15, 26, 26, 52, 18), List.of(CustomSurfaceView.zukanItem.size(),
                CustomSurfaceView.pTokusyu.size(), CustomSurfaceView.pWepon.size(), CustomSurfaceView.pArmor.size(),
                CustomSurfaceView.pCard.size(), CustomSurfaceView.pPlaceEnd.size()));
    }

    private static List<Object> state() {
        Player p = player();
        List<Object> s = new ArrayList<>(List.of(p.name, p.sex, p.maxHp, p.hp, p.str, p.cStr, p.vit, p.cVit, p.agi, p.cAgi,
                p.luk, p.cLuk, p.money, p.eWepon, p.eArmor, p.eBag, p.nowPlace, p.nowSakusen, p.nowTime, p.hpPlusCounter,
                CustomSurfaceView.charMakeEnd, CustomSurfaceView.gameSec, CustomSurfaceView.tansaku_sec,
                CustomSurfaceView.mouke, CustomSurfaceView.endActTime, CustomSurfaceView.tansakuTime_S,
                CustomSurfaceView.tansakuTime_M, CustomSurfaceView.tansakuTime_H));
        for (List<?> list : List.of(CustomSurfaceView.zukanItem, CustomSurfaceView.pTokusyu, CustomSurfaceView.pWepon,
                CustomSurfaceView.pArmor, CustomSurfaceView.pCard, CustomSurfaceView.pPlaceEnd)) {
            // Copies are stored, so later changes to the live lists cannot alter the snapshot.
            s.add(new ArrayList<>(list));
        }
        for (int[] row : CustomSurfaceView.zukanMonster) {
            // Each row becomes a string because int arrays compare by identity in equals.
            s.add(Arrays.toString(row));
        }
        s.add(new ArrayList<>(CustomSurfaceView.pGetItem));
        s.add(new ArrayList<>(CustomSurfaceView.pGetWepon));
        s.add(new ArrayList<>(CustomSurfaceView.pGetArmor));
        s.add(new ArrayList<>(CustomSurfaceView.logTable));
        s.add(new ArrayList<>(CustomSurfaceView.logColorTable));
        return s;
    }
}
