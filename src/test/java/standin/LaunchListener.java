/*
 * Calls Loader.launch when JUnit opens a launcher session, wrapping any checked failure in
 * IllegalStateException because the listener method cannot throw it.
 */
package standin;

import org.junit.platform.launcher.*;

/** Loads the mod as the game does before JUnit loads any test class. */
public class LaunchListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Loader.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
