package unnamed

import com.milatia.sudoku.component.ui.base.BaseContract
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Subscribes on the io scheduler; results stay on that thread.
 */
fun Completable.performOnBackground(): Completable = subscribeOn(Schedulers.io())

/**
 * Subscribes on the io scheduler and delivers the results on the main thread.
 */
fun Completable.performOnBackgroundOutOnMain(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * subscribeOn sets the thread the upstream work starts on; observeOn moves the result to the main
 * thread.
 */
fun <T> Single<T>.performOnBackgroundOutOnMain(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Every emission, completion and error is delivered on the main thread, whatever thread emitted
 * it.
 */
fun <T> Observable<T>.performOnBackgroundOutOnMain(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Shows the view's progress bar on subscribe and hides it when the work ends in any way.
 */
fun Completable.withProgressBar(view: BaseContract.ProgressBarView): Completable =
    withProgressBar { isLoading ->
        if (isLoading) view.showProgressBar() else view.hideProgressBar()
    }

/**
 * Calls onLoading(true) on subscribe and onLoading(false) when the work ends in any way.
 */
fun Completable.withProgressBar(onLoading: (Boolean) -> Unit): Completable =
    doOnSubscribe { onLoading(true) }.doFinally { onLoading(false) }
