package session;

/** DRM initialization data handed to createDrmSession. */
public class InitData {
}
