/*
 * Its a step calls c.a on the owner, passes owner.e to d.d, and then rebuilds owner.b as a query
 * URL: a_2.b plus "?p=" plus the encoded form of owner.e.b(). Exceptions from d.d are caught and
 * passed with c.c(owner) to g.a, so the rebuild still runs. b does nothing.
 */
package unnamed;

import android.text.TextUtils;

public final class UrlLoadTask extends com.mintegral.msdk.base.common.e.a {
    public final com.alphab.a.b.c owner;

    public UrlLoadTask(com.alphab.a.b.c owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        com.alphab.a.b.c current = this.owner;
        com.alphab.a.b.c.a(current, com.alphab.a.b.c.a(current), com.alphab.a.b.c.b(this.owner));

        try {
            com.mintegral.msdk.base.common.net.a.d.d(this.owner.e);
        } catch (Exception e) {
            com.mintegral.msdk.base.utils.g.a(com.alphab.a.b.c.c(this.owner), e.getMessage());
        }

        com.mintegral.msdk.base.common.net.l request = this.owner.e;
        String encoded = "";
        if (request != null) {
            encoded = com.alphab.a.a_2.a(request.b());
        }

        // An empty encoding, including the null-request case, leaves owner.b unchanged. For
        // example, an encoding of "abc" gives a_2.b + "?p=abc".
        if (!TextUtils.isEmpty(encoded)) {
            current = this.owner;
            current.b = com.alphab.a_2.b + "?p=" + encoded;
        }

    }

    @Override
    public final void b() {
    }
}
