package upstream;

/** A load that a LoadCallback reports on. */
public interface Loadable {
}
