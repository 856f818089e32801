// Stand-in for the Android data-binding runtime (androidx.databinding:databinding-runtime), which is
// not on Maven Central: the component a binding is built with.
package androidx.databinding;

public interface DataBindingComponent {
}
