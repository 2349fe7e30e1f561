package bootstrap;

import butterknife.Unbinder;

public final class Bootstrap {
    static {
        // 触发 Unbinder 类的加载
        Unbinder unbinder = Unbinder.EMPTY;
    }
    public static void initialize() {
        prepare();
    }
    public static void prepare() {
    }
}
