// Stand-in for RxActivityResult (rx_activity_result2), which no registry serves: starts an activity for a
// result from an activity or a fragment and emits the result (then completes) on RxJava 2. A headless
// fragment added to the activity starts the intent and receives the result.
package rx_activity_result2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxActivityResult {

    private RxActivityResult() {
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity, activity);
    }

    public static <T extends Fragment> Builder<T> on(T fragment) {
        return new Builder<>(fragment, fragment.requireActivity());
    }

    public static class Builder<T> {
        private final T targetUI;
        private final Activity activity;

        Builder(T targetUI, Activity activity) {
            this.targetUI = targetUI;
            this.activity = activity;
        }

        public Observable<Result<T>> startIntent(final Intent intent) {
            return Observable.create(emitter -> {
                ResultFragment<T> fragment = new ResultFragment<>();
                fragment.targetUI = targetUI;
                fragment.intent = intent;
                fragment.emitter = emitter;
                FragmentManager manager = activity.getFragmentManager();
                manager.beginTransaction().add(fragment, ResultFragment.TAG).commitAllowingStateLoss();
                manager.executePendingTransactions();
            });
        }
    }

    /** Starts the intent once attached; emits the result it gets back and removes itself. */
    public static class ResultFragment<T> extends android.app.Fragment {
        static final String TAG = "RxActivityResult";
        private static final int REQUEST_CODE = 0x5A5A;

        T targetUI;
        Intent intent;
        ObservableEmitter<Result<T>> emitter;

        public ResultFragment() {
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) {
                startActivityForResult(intent, REQUEST_CODE);
                intent = null;
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (emitter != null && !emitter.isDisposed()) {
                emitter.onNext(new Result<>(targetUI, resultCode, data));
                emitter.onComplete();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
