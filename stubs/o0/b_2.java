// Stand-in for the ads SDK's initialization status: it carries nothing; receiving it means
// initialization is complete.
package o0;

public final class b_2 {
    public b_2() {
    }
}
