/*
 * Holds two public string fields, both set by the constructor.
 */
package app.data.model;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
