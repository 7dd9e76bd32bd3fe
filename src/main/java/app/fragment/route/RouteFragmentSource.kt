/*
 * Turns an ARouter navigation by path into a cold Observable that emits one Fragment and
 * completes, or fails. Each subscription creates a RouteDisposable, passes it to the observer,
 * then runs the lookup synchronously on the subscribing thread.
 */
package app.fragment.route

import androidx.fragment.app.Fragment
import o000OO0O.oOOoOOOo.oOo00OoO_2
import io.reactivex.rxjava3.core.Observable as ooO0OO0o_2
import io.reactivex.rxjava3.core.Observer

/**
 * 路由型 Fragment 源：通过路由路径创建对象并校验类型，统一封装为 Observable。
 */
class RouteFragmentSource(
    val path: String,
) : ooO0OO0o_2<Fragment>() {

    public override fun subscribeActual(observer: Observer<in Fragment>) {
        val d = RouteDisposable(observer)
        // onSubscribe comes first so the observer can dispose before run() emits anything.
        observer.onSubscribe(d)
        d.run()
    }

    inner class RouteDisposable(
        val observer: Observer<in Fragment>,
    ) : io.reactivex.rxjava3.android.MainThreadDisposable(), Runnable {
        override fun run() {
            val obj = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build(path)
                .navigation()

            // A null result or a non-Fragment object both end in the error that names the path.
            val f = obj as? Fragment
            if (f == null) {
                if (!isDisposed) {
                    observer.onError(NullPointerException(oOo00OoO_2.oOOooOo0(byteArrayOf(), 116) + path + ')'))
                }
                return
            }

            if (!isDisposed) {
                observer.onNext(f)
                observer.onComplete()
            }
        }

        public override fun onDispose() {
            // 无需追加清理逻辑
        }
    }
}
