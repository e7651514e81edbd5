/*
 * Drives character creation by tapping dp coordinates and checks what the view and the player
 * record hold afterwards. The setup tap leaves the title for the creation screen. Each test enters
 * a name and a sex, presses the confirm button and answers the window that enterFlg reports: 1
 * leads to the town on yes, 2 returns to editing on back.
 */
package com.selsatra.Tansaku;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class CharacterTest extends GameTest {
    @Before
    public void openCharacterCreation() {
        phone.tap(160, 200);
    }

    @Test
    public void nameAndSexAreStoredAndTheTownOpens() {
        // カタカナ, ア, イ, one back, ウ, then 女性, 決定, はい
        phone.tap(90, 258).tap(40, 122).tap(65, 122).tap(227, 258).tap(90, 122).tap(213, 342);
        phone.tap(160, 385);
        assertEquals(1, phone.view.enterFlg);
        assertEquals("アウ", phone.view.name);
        phone.tap(107, 307);
        assertEquals(CustomSurfaceView.SEC_MATI, CustomSurfaceView.gameSec);
        assertEquals("アウ", player().name);
        assertEquals(CustomSurfaceView.SEX_WOMAN, player().sex);
        assertEquals(1, CustomSurfaceView.charMakeEnd);
    }

    @Test
    public void missingNameOrSexShowsTheErrorWindowUntilBack() {
        // Picks 男性 with no name, then confirms.
        phone.tap(107, 342).tap(160, 385);
        assertEquals(2, phone.view.enterFlg);
        phone.tap(160, 307);
        assertEquals(0, phone.view.enterFlg);
        // mySex is cleared directly, so the next attempt has a name but no sex.
        phone.view.mySex = 0;
        phone.tap(40, 122).tap(160, 385);
        assertEquals(2, phone.view.enterFlg);
        phone.tap(160, 307);
        assertEquals(0, phone.view.enterFlg);
        // gameSec 0 shows that neither failed attempt left character creation.
        assertEquals(0, CustomSurfaceView.gameSec);
    }

    @Test
    public void noAtTheCentreOfItsButtonGoesBackToEditing() {
        phone.tap(40, 122).tap(107, 342).tap(160, 385);
        phone.tap(213, 307);
        assertEquals(0, phone.view.enterFlg);
        // Answering no keeps both the entered name and the chosen sex.
        assertEquals("あ", phone.view.myName[0]);
        assertEquals(CustomSurfaceView.SEX_MAN, phone.view.mySex);
        phone.tap(160, 385).tap(107, 307);
        assertEquals(CustomSurfaceView.SEC_MATI, CustomSurfaceView.gameSec);
        assertEquals("あ", player().name);
    }
}
