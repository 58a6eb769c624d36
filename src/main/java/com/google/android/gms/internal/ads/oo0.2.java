/*
 * Serializes a no0 parameter object into key data for the AesCmacKey type URL. It builds a nested
 * format from parameters.b() and parameters.c(), stores the format's a() result, maps the variant
 * to an output prefix, and wraps the result with Kn0.b. Only the shared instance a exists, since
 * the constructor is private.
 */
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public final class oo0
        implements vn0
{
    public static final oo0 a = new oo0();

    @Override
    public final On0 a(qj0 key)
            throws GeneralSecurityException
    {
        no0 parameters = (no0) key;
        int ignored = so0.f;
        Rq0 keyData = Sq0.M();
        keyData.p("type.googleapis.com/google.crypto.tink.AesCmacKey");
        Bp0 format = Cp0.N();
        Ep0 params = Fp0.N();
        params.o(parameters.b());
        format.p((Fp0) params.k());
        format.o(parameters.c());
        keyData.q(((Cp0) format.k()).a());
        lo0 variant = parameters.e();
        ur0 prefix;
        if (lo0.b.equals(variant)) {
            prefix = ur0.TINK;
        } else if (lo0.c.equals(variant)) {
            prefix = ur0.CRUNCHY;
        } else if (lo0.e.equals(variant)) {
            prefix = ur0.RAW;
        } else {
            // Any variant other than the four known constants throws here rather than falling back
            // to a default prefix.
            if (!lo0.d.equals(variant)) {
                throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
            }
            prefix = ur0.LEGACY;
        }
        keyData.o(prefix);
        return Kn0.b((Sq0) keyData.k());
    }

    private oo0() {}
}
