/*
 * Tests the creation wizard as administrator. One auction is created with a preview, then its
 * category link, preview and gallery paths, video and initial price are checked. Another test
 * makes a second auction in the same session without a preview and checks that the first one's
 * preview does not carry over.
 */
package aukce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class VytvoreniAukceTest extends Prohlizec {

    @Test
    public void spravceVytvoriAukciSKategoriiObrazkyAVideem() throws Exception {
        prihlas("admin", "admin");
        String nazev = "Disk" + System.nanoTime() % 100000;
        HtmlPage p = vytvor(nazev, "Procesory", "https://video.example/1", true);
        assertTrue(p.asNormalizedText().contains("Aukce byla zadána do systému."));
        assertNotNull(p.getElementById("administrace"));

        Number id = (Number) sql("SELECT IDAUKCE FROM AUKCE WHERE NAZEV = ?", nazev);
        // The join confirms that the auction's DRAZENAVEC row points to the category chosen by
        // name.
        assertEquals(id, sql("SELECT IDAUKCE FROM DRAZENAVEC d JOIN KATEGORIE k ON k.IDKATEGORIE = d.IDKATEGORIE"
                + " WHERE k.NAZEVKATEGORIE = 'Procesory' AND d.IDAUKCE = ?", id));
        // The preview and the gallery picture come from the same file, so both end up at one path
        // under the auction's id folder.
        assertEquals("resources/upload/" + id + "/obrazek.png", sql("SELECT NAHLEDAUKCE FROM AUKCE WHERE IDAUKCE = ?", id));
        assertEquals("resources/upload/" + id + "/obrazek.png", sql("SELECT URL FROM OBRAZKY WHERE IDAUKCE = ?", id));
        assertEquals("https://video.example/1", sql("SELECT URL FROM VIDEA WHERE IDAUKCE = ?", id));
        // The current price starts equal to the starting price of 100 typed in the wizard.
        assertEquals(100L, ((Number) sql("SELECT CENA FROM AUKCE WHERE IDAUKCE = ?", id)).longValue());

        p = stranka("index.xhtml");
        // Exactly one image on the index uses the uploaded path, the auction's preview.
        assertTrue(p.getByXPath("//img[contains(@src, 'upload/" + id + "/obrazek.png')]").size() == 1);
    }

    @Test
    public void druhaAukceVJedneRelaciSeUloziBezNahleduPrvni() throws Exception {
        prihlas("admin", "admin");
        vytvor("Prvni" + System.nanoTime() % 100000, "Pevné disky", "https://video.example/a", true);
        String nazev = "Druha" + System.nanoTime() % 100000;
        HtmlPage p = vytvor(nazev, "Grafické karty", "https://video.example/b", false);
        assertTrue(p.asNormalizedText().contains("Aukce byla zadána do systému."));
        assertEquals("https://video.example/b", sql("SELECT v.URL FROM VIDEA v JOIN AUKCE a ON a.IDAUKCE = v.IDAUKCE"
                + " WHERE a.NAZEV = ?", nazev));
        // NAHLEDAUKCE stays null, so the preview from the first run in this session is not reused.
        assertNull(sql("SELECT NAHLEDAUKCE FROM AUKCE WHERE NAZEV = ?", nazev));
    }
}
