package com.selsatra.Tansaku;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Every test starts Tansaku as Android does, with the screen stand-in, and leaves it at the end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGameSurface.class)
public abstract class GameTest {
    Phone phone;

    @Before
    public void start() {
        phone = new Phone();
    }

    @After
    public void leave() {
        phone.finish();
    }

    static Player player() {
        return CustomSurfaceView.playerData[0];
    }

    int section(String field) {
        return (int) phone.get(field);
    }
}
