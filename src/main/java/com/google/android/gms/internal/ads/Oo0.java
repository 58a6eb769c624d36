/*
 * Holds three static fields set to one shared xr0 instance and runs a registration sequence when
 * the class loads. A GeneralSecurityException there is rethrown as ExceptionInInitializerError, so
 * the class fails to load.
 */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public abstract class Oo0
{
    static final xr0 a;
    static final xr0 b;
    static final xr0 c;

    static {
        new Ho0();
        a = xr0.N();
        b = a;
        c = b;
        try {
            Oo0.a();
        }
        catch (GeneralSecurityException generalSecurityException) {
            throw new ExceptionInInitializerError(generalSecurityException);
        }
    }

    public static void a()
            throws GeneralSecurityException
    {
        Uo0.d();
        xo0.d();
        Ho0.l(true);
        if (Fm0.b()) {
            return;
        }
        io0.m(true);
    }
}
