package com.google.android.gms.internal.ads;

/**
 * Factory that always yields {@code null}.
 */
public final class II implements Jw0
{
    /**
     * Kept but never read by b().
     */
    private final BI a;

    public II(BI source)
    {
        this.a = source;
    }

    @Override
    public final Object b()
    {
        return null;
    }
}
