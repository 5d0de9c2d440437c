/*
 * Mutable public fields for one language entry, with no behaviour of its own.
 */
package app.main;

public class LanguageItem {
    public String title;
    public String subtitle;
    public String imageUrl;
    public String code;
}
