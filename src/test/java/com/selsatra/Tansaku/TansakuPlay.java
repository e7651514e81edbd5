package com.selsatra.Tansaku;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Plays the script named by -Dplay=FILE against Tansaku, one command a line:
 * tap X Y, drag X1 Y1 X2 Y2, wait MS, away S, shot NAME (coordinates in dp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowGameSurface.class)
public class TansakuPlay {
    @Test
    public void play() throws Exception {
        Phone phone = new Phone();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("play")), StandardCharsets.UTF_8)) {
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "tap": phone.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "drag": phone.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]),
                        Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
                case "wait": phone.waitMs(Long.parseLong(w[1])); break;
                case "away": phone.away(Long.parseLong(w[1])); break;
                case "shot": phone.shot(w[1]); break;
                default: if (!w[0].isEmpty()) throw new IllegalArgumentException(line);
            }
        }
        phone.finish();
    }
}
