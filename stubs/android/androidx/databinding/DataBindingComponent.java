// Stands in for the androidx data-binding runtime (written from the project's calls).
package androidx.databinding;

public interface DataBindingComponent {
}
