/*
 * Factory that holds nineteen providers and builds a new kI from them, in constructor-argument
 * order, on each call to b(). Most providers are cast to a concrete type and resolved with a() or
 * b(). Five are passed through Iw0.a instead, so kI receives whatever that call returns rather
 * than a resolved value. The fields are only read, so one instance can build many kI objects.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class lI implements Jw0 {
  private final Xw0 a;
  private final Xw0 b;
  private final Xw0 c;
  private final Xw0 d;
  private final Xw0 e;
  private final Xw0 f;
  private final Xw0 g;
  private final Xw0 h;

  private final Xw0 i;
  private final Xw0 j;
  private final Xw0 k;
  private final Xw0 l;

  private final Xw0 m;
  private final Xw0 n;
  private final Xw0 o;
  private final Xw0 p;
  private final Xw0 q;
  private final Xw0 r;
  private final Xw0 s;

  public lI(
          Xw0 baseProvider,
          Xw0 executorProvider,
          Xw0 pIProvider,
          Xw0 xIProvider,
          Xw0 qiProvider,
          Xw0 uiProvider,
          Xw0 adProvider,
          Xw0 dwProvider,
          Xw0 dw1Provider,
          Xw0 dw2Provider,
          Xw0 dw3Provider,
          Xw0 dw4Provider,
          Xw0 roProvider,
          Xw0 dw10Provider,
          Xw0 mqProvider,
          Xw0 contextProvider,
          Xw0 miProvider,
          Xw0 xProvider,
          Xw0 raProvider)
  {
    this.a = baseProvider;
    this.b = executorProvider;
    this.c = pIProvider;
    this.d = xIProvider;
    this.e = qiProvider;
    this.f = uiProvider;
    this.g = adProvider;
    this.h = dwProvider;
    this.i = dw1Provider;
    this.j = dw2Provider;
    this.k = dw3Provider;
    this.l = dw4Provider;
    this.m = roProvider;
    this.n = dw10Provider;
    this.o = mqProvider;
    this.p  = contextProvider;
    this.q = miProvider;
    this.r = xProvider;
    this.s = raProvider;
  }

  @Override
  public final Object b(){
    // Arguments must keep the exact order of the kI constructor. Casts such as TA or JI throw
    // ClassCastException if the constructor was given a provider of another type.
    return new kI(
            ((TA) this.a).b(),
            (Executor) this.b.b(),
            ((JI) this.c).a(),
            (xI) this.d.b(),
            ((RI) this.e).b(),
            (uI) this.f.b(),
            ((vH) this.g).a(),
            Iw0.a(this.h),
            Iw0.a(this.i),
            Iw0.a(this.j),
            Iw0.a(this.k),
            Iw0.a(this.l),
            ((HI) this.m).b(),
            (z8) this.n.b(),
            ((mu) this.o).a(),
            ((Zt) this.p).a(),
            (mI) this.q.b(),
            (yX) this.r.b(),
            (ra) this.s.b());
  }
}
