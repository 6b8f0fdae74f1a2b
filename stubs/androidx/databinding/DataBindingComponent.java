// Stand-in for androidx.databinding's runtime (not served): the component type bindings are handed.
package androidx.databinding;

public interface DataBindingComponent {
}
