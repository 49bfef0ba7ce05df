// Stand-in for com.google.a.a.a.a.a.a, the shrunk name of the desugaring runtime's throwable helper
// that MyApplication calls with a caught throwable: b() prints its stack trace.
package com.google.a.a.a.a.a;

public final class a {
    private a() {
    }

    public static void b(Throwable throwable) {
        throwable.printStackTrace();
    }
}
