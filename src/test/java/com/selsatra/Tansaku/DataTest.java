/*
 * Checks the twelve data tables against the shapes the game code assumes. It covers row counts,
 * places whose monster blocks follow one another with encounter shares adding to 100, and drop and
 * chest rows that point into the item or equipment tables. It also checks card chances that fall
 * strictly to zero, bag capacities that rise and vit thresholds for HP growth that rise. Tables
 * are read straight from CustomSurfaceView's static arrays after the activity has started.
 */
package com.selsatra.Tansaku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The twelve tables as surfaceCreated loads them, against the rules the game code relies on. */
public class DataTest extends GameTest {
    @Test
    public void tablesHaveTheRowsTheCodeReads() {
        assertEquals(100, CustomSurfaceView.monsterData.length);
        assertEquals(100, CustomSurfaceView.monsterEncount.length);
        assertEquals(300, CustomSurfaceView.monsterDrop.length);
        assertEquals(94, CustomSurfaceView.itemData.length);
        assertEquals(26, CustomSurfaceView.weponData.length);
        assertEquals(26, CustomSurfaceView.armorData.length);
        assertEquals(52, CustomSurfaceView.cardData.length);
        assertEquals(5, CustomSurfaceView.bagData.length);
        assertEquals(18, CustomSurfaceView.placeData.length);
        assertEquals(72, CustomSurfaceView.placeDrop.length);
        assertEquals(15, CustomSurfaceView.tokusyuData.length);
        assertTrue(CustomSurfaceView.hpUpData.length <= 141);
    }

    @Test
    public void monstersLiveInBlocksWhoseSharesMakeAHundred() {
        // row walks monsterEncount and monsterData together across all places, so each place's
        // syurui rows must directly follow the previous place's. It ends at 100 only if the syurui
        // values add up to the table length.
        int row = 0;
        for (PlaceData place : CustomSurfaceView.placeData) {
            assertTrue(place.syurui > 0);
            int shares = 0;
            for (int k = 0; k < place.syurui; k++, row++) {
                MonsterEncount e = CustomSurfaceView.monsterEncount[row];
                assertEquals(row, e.monsterId);
                assertEquals(place.id, e.placeId);
                shares += e.kakuritu;
                MonsterData m = CustomSurfaceView.monsterData[row];
                assertTrue(m.hp > 0 && m.spd > 0);
                if (place.id == 0) assertTrue(m.spd <= 2);
            }
            assertEquals(100, shares);
            assertTrue(place.level >= 1 && place.level <= 10);
            // Only place 0 carries area -1; every other place needs an area index from 0 to 17.
            assertTrue(place.id == 0 ? place.area == -1 : place.area >= 0 && place.area < 18);
        }
        assertEquals(100, row);
    }

    /**
     * True when categor 0 points into the 94-row table or categor 1 or 2 into a 26-row one. For
     * example, categor 1 with id 30 is false, and a categor of 3 is rejected before the array is
     * touched.
     */
    private static boolean indexes(int categor, int id) {
        int[] sizes = {94, 26, 26};
        return categor >= 0 && categor <= 2 && id >= 0 && id < sizes[categor];
    }

    @Test
    public void dropsAndChestsPointIntoTheirTables() {
        for (int i = 0; i < 300; i++) {
            MonsterDrop d = CustomSurfaceView.monsterDrop[i];
            // Each monster owns three consecutive drop rows: row 7 belongs to monster 7 / 3 = 2.
            assertEquals(i / 3, d.monsterId);
            assertTrue(indexes(d.categor, d.itemId));
            assertTrue(d.kakuritu >= 1 && d.kakuritu <= 99);
        }
        for (int i = 0; i < 72; i++) {
            PlaceDrop d = CustomSurfaceView.placeDrop[i];
            // Each place owns four consecutive chest rows: row 9 belongs to place 9 / 4 = 2.
            assertEquals(i / 4, d.placeId);
            assertTrue(indexes(d.categorId, d.num));
            assertTrue(d.kakuritu >= 1 && d.kakuritu <= 999);
        }
    }

    @Test
    public void shopCardsBagsAndHpGrowthFollowTheirRules() {
        int[] onSale = new int[2];
        for (int i = 0; i < 26; i++) {
            WeponData w = CustomSurfaceView.weponData[i];
            ArmorData a = CustomSurfaceView.armorData[i];
            onSale[0] += w.sale;
            onSale[1] += a.sale;
            assertTrue(w.tokusyuId != 1 && w.tokusyuId < 15 && a.tokusyuId != 1 && a.tokusyuId < 15);
        }
        assertEquals(0, CustomSurfaceView.weponData[0].sale + CustomSurfaceView.armorData[0].sale);
        assertTrue(onSale[0] <= 20 && onSale[1] <= 20);
        assertTrue(CustomSurfaceView.weponData[1].price <= 500);
        // Card kakuritu values must fall strictly from row to row. The check after the loop uses a
        // delta of 0, so the last of the 52 rows must be exactly 0.
        for (int i = 1; i < 52; i++) {
            assertTrue(CustomSurfaceView.cardData[i].kakuritu < CustomSurfaceView.cardData[i - 1].kakuritu);
        }
        assertEquals(0, CustomSurfaceView.cardData[51].kakuritu, 0);
        assertTrue(CustomSurfaceView.cardData[0].kakuritu <= 999);
        for (int i = 1; i < 5; i++) {
            assertTrue(CustomSurfaceView.bagData[i].capacity > CustomSurfaceView.bagData[i - 1].capacity);
        }
        // The vit thresholds must start above 1, rise strictly and end above 999 + 52 = 1051.
        HpUpData[] hp = CustomSurfaceView.hpUpData;
        assertTrue(hp[0].vit > 1);
        for (int i = 1; i < hp.length; i++) assertTrue(hp[i].vit > hp[i - 1].vit);
        assertTrue(hp[hp.length - 1].vit > 999 + 52);
    }
}
