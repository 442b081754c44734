// Stand-in for a continuation of Remote Config that serves several steps by index (not served
// here). Its callers (HomeActivity index 14, Super_MainActivity index 7) follow the storing of the
// defaults: nothing more to do.
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import defaults.DefaultsContainer;

public final class IndexedContinuation implements SuccessContinuation<DefaultsContainer, Void> {

    public IndexedContinuation(int index) {
    }

    @Override
    public Task<Void> then(DefaultsContainer stored) {
        return Tasks.forResult(null);
    }
}
