package obnonia;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The start command (start.sh), not a test: the app as its user starts it, against the server
 * that obnonia.server names, with its log on the terminal and its screen in target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Activity activity = Host.launch();
        Host.run(activity, 10000, () -> false);
        Host.screenshot(activity, new File("target/screen.png"));
        System.out.println("Screen saved as target/screen.png");
    }
}
