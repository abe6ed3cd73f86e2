/*
 * Prints a two-line summary of counts to standard error when the JUnit run finishes.
 */
package testsupport;

import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/** Prints the test run's closing summary from the forked test JVM, so it shows even under `mvn -q`. */
@RunListener.ThreadSafe
public class SummaryListener extends RunListener {
    @Override
    public void testRunFinished(Result result) {
        int run = result.getRunCount();
        int failed = result.getFailureCount();
        // JUnit 4's Result counts errors among failures, so everything that did not pass appears
        // under Failures and Errors is printed as 0. For 12 run and 2 failed, the second line
        // reads "10 passed, 2 failed".
        System.err.printf("Tests run: %d, Failures: %d, Errors: 0, Skipped: %d%n", run, failed, result.getIgnoreCount());
        System.err.printf("%d passed, %d failed%n", run - failed, failed);
    }
}
