package app.fragment.route

import androidx.fragment.app.Fragment
import o000OO0O.oOOoOOOo.oOo00OoO_2
import o0OO0oO.oo0oOo0.oo0oOo0.ooO00oo.ooO0OO0o_2
import o0OO0oO.oo0oOo0.oo0oOo0.ooO00oo.ooO0oOo_2

/**
 * 路由型 Fragment 源：通过路由路径创建对象并校验类型，统一封装为 Observable。
 */
class RouteFragmentSource(
    val path: String,
) : ooO0OO0o_2<Fragment>() {

    public override fun oOO0OOOO(observer: ooO0oOo_2<in Fragment>) {
        val d = RouteDisposable(observer)
        observer.onSubscribe(d)
        d.run()
    }

    inner class RouteDisposable(
        val observer: ooO0oOo_2<in Fragment>,
    ) : o0OO0oO.oo0oOo0.oo0oOo0.oo0oOo0.ooO00oo(), Runnable {
        override fun run() {
            val obj = oOOOOo0.o00oooo.oo0oOo0.oo0oOo0.ooO00oo.oo0oOo0.ooO00oo()
                .oo0oOo0(path)
                .navigation()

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

        public override fun oo0oOo0() {
            // 无需追加清理逻辑
        }
    }
}
