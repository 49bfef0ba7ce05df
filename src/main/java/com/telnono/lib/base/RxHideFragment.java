/*
 * Publishes SHOW or HIDE through a BehaviorSubject from setUserVisibleHint, onHiddenChanged,
 * onResume and onPause. RxLifecycle transformers end a stream at a chosen event or at the opposite
 * of the latest one. util instead drops items until the fragment reaches a requested state.
 * currentEvent mirrors the subject only after onCreateView has subscribed to it.
 */
package com.telnono.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public abstract class RxHideFragment extends Fragment implements
        LifecycleProvider<FragmentHideEvent> {

    private final BehaviorSubject<FragmentHideEvent> lifecycleSubjectHide = BehaviorSubject.create();
    /**
     * Read by util. It stays HIDE until the onCreateView subscription starts updating it.
     */
    private FragmentHideEvent currentEvent = FragmentHideEvent.HIDE;
    /**
     * Maps the latest event to the one that ends a bindToLifecycle stream: a stream bound while
     * SHOW ends at the next HIDE, and the reverse.
     */
    private static final Function<FragmentHideEvent, FragmentHideEvent> FRAGMENT_HIDE_LIFECYCLE =
            new Function<FragmentHideEvent, FragmentHideEvent>() {
                @Override
                public FragmentHideEvent apply(FragmentHideEvent lastEvent) throws Exception {
                    switch (lastEvent) {
                        case SHOW:
                            return FragmentHideEvent.HIDE;
                        case HIDE:
                            return FragmentHideEvent.SHOW;
                        // Only reachable if the enum gains more constants.
                        default:
                            throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
                    }
                }
            };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //相当于Fragment的onResume
        if (isVisibleToUser) {
            lifecycleSubjectHide.onNext(FragmentHideEvent.SHOW);
        } else {
            lifecycleSubjectHide.onNext(FragmentHideEvent.HIDE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // BehaviorSubject replays its latest event on subscribe, so currentEvent catches up with
        // any event emitted before the view was created.
        lifecycleSubjectHide.subscribe(event -> currentEvent = event);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lifecycleSubjectHide.onNext(FragmentHideEvent.SHOW);
        } else {
            lifecycleSubjectHide.onNext(FragmentHideEvent.HIDE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubjectHide.onNext(FragmentHideEvent.SHOW);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleSubjectHide.onNext(FragmentHideEvent.HIDE);
    }

    /**
     * 根据生命周期获取获取数据
     */
    public <T> FlowableTransformer<T, T> util(FragmentHideEvent event) {
        // skipWhile drops items only until the first one that arrives while currentEvent equals
        // event. After that, every item passes even if the state changes. For example, util(SHOW)
        // on a hidden fragment drops items until the fragment is shown.
        return flowable -> flowable.skipWhile(new Predicate<T>() {
            @Override
            public boolean test(T t) throws Exception {
                System.out.println(currentEvent);
                return !event.equals(currentEvent);
            }
        });
    }

    @Override
    public Observable<FragmentHideEvent> lifecycle() {
        return lifecycleSubjectHide.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentHideEvent event) {
        // The stream completes when the subject next emits event, so bindUntilEvent(HIDE) ends at
        // the next pause or hide.
        return RxLifecycle.bindUntilEvent(lifecycleSubjectHide, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubjectHide, FRAGMENT_HIDE_LIFECYCLE);
    }
}
