/*
 * Immutable value for one catalogue video. VListVM builds one from each JSON object's name and url
 * strings, and the list rows read them back through the getters.
 */
package stark.vlist.base;

/**
 * One video of the catalogue: its name and the url it plays from.
 */
public class VListModel {

    private final String name;
    private final String url;

    public VListModel(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
