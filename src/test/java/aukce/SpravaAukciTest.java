/*
 * Administrator tests of editing and cancelling auctions. The edit test seeds two auctions by SQL:
 * one bare, the other with category 4, a preview, a video and a picture. It edits each on
 * editaceAukce.xhtml and checks in the database what the save changed and what it kept. The cancel
 * test checks that cancelling removes the auction together with its category link, pictures and
 * videos.
 */
package aukce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.Test;

public class SpravaAukciTest extends Prohlizec {

    @Test
    public void editaceZmeniPoleKategoriiNahledAVidea() throws Exception {
        int id = novaAukce("Upravit", 5);
        int jina = novaAukce("Jina", 5);
        // The second auction gets its own category, preview, video and picture so the second half
        // can show that an untouched form keeps them.
        sql("UPDATE DRAZENAVEC SET IDKATEGORIE = 4 WHERE IDAUKCE = ?", jina);
        sql("UPDATE AUKCE SET NAHLEDAUKCE = 'resources/upload/jina.png' WHERE IDAUKCE = ?", jina);
        sql("INSERT INTO VIDEA (URL, IDAUKCE) VALUES ('https://video.example/puvodni', ?)", jina);
        sql("INSERT INTO OBRAZKY (URL, IDAUKCE) VALUES ('resources/upload/jina.png', ?)", jina);
        prihlas("admin", "admin");
        // The XPath finds the row in the seznam:aukce table body whose cell equals the seeded name
        // and clicks its button to load the auction.
        HtmlPage p = vyber("editaceAukce.xhtml", "//tbody[@id='seznam:aukce_data']/tr[td[text() = 'Upravit" + id + "']]//button");
        assertTrue(p.asNormalizedText().contains("aukce Upravit" + id + " byla načtena."));
        // The preview upload submits and returns a new page, so p is reassigned before the other
        // fields are filled in.
        p = nahrajNahled(p, "editace");
        prepis(p, "editace:nazev", "Upraveno" + id);
        prepis(p, "editace:cena", "250");
        prepis(p, "editace:konec", "24.12.2099 18:00");
        HtmlSelect kategorie = p.getHtmlElementById("editace:kategorie");
        kategorie.setSelectedAttribute(kategorie.getOptionByText("Grafické karty"), true);
        prepis(p, "editace:video1", "https://video.example/novy");
        assertTrue(nahrajAjaxem(p, "editace", "editace:galerie", OBRAZEK).contains("úspěšně nahrán"));
        p = klik(p, "editace:ulozit");
        assertTrue(p.asNormalizedText().contains("aukce byla editována."));
        // The option Grafické karty is expected to be category 2.
        assertEquals(2, ((Number) sql("SELECT IDKATEGORIE FROM DRAZENAVEC WHERE IDAUKCE = ?", id)).intValue());
        assertEquals("https://video.example/novy", sql("SELECT URL FROM VIDEA WHERE IDAUKCE = ?", id));
        // Uploaded pictures are stored under a folder named by the auction id, for example
        // resources/upload/57/obrazek.png for id 57.
        assertEquals("resources/upload/" + id + "/obrazek.png", sql("SELECT URL FROM OBRAZKY WHERE IDAUKCE = ?", id));
        // The expected text is the driver timestamp's toString form, date and time followed by .0
        // fractional seconds.
        assertEquals("2099-12-24 18:00:00.0", sql("SELECT KONECAUKCE FROM AUKCE WHERE IDAUKCE = ?", id).toString());
        assertEquals("resources/upload/" + id + "/obrazek.png", sql("SELECT NAHLEDAUKCE FROM AUKCE WHERE IDAUKCE = ?", id));
        // In normalised text the table cells are separated by a tab, so this checks that the new
        // name and price sit in adjacent columns of one row.
        assertTrue(stranka("index.xhtml").asNormalizedText().contains("Upraveno" + id + "\t250"));

        // the other auction has a video, so the form edits that one instead of adding new ones;
        // its category menu, preview and pictures are left as loaded
        p = vyber("editaceAukce.xhtml", "//tbody[@id='seznam:aukce_data']/tr[td[text() = 'Jina" + jina + "']]//button");
        // videa:0:url is the url field of the first row in the list of existing videos.
        prepis(p, "editace:videa:0:url", "https://video.example/zmeneny");
        p = klik(p, "editace:ulozit");
        assertTrue(p.asNormalizedText().contains("aukce byla editována."));
        // A count of 1 shows the existing video was changed, not added to.
        assertEquals(1L, ((Number) sql("SELECT COUNT(*) FROM VIDEA WHERE IDAUKCE = ?", jina)).longValue());
        assertEquals("https://video.example/zmeneny", sql("SELECT URL FROM VIDEA WHERE IDAUKCE = ?", jina));
        assertEquals(4, ((Number) sql("SELECT IDKATEGORIE FROM DRAZENAVEC WHERE IDAUKCE = ?", jina)).intValue());
        assertEquals("resources/upload/jina.png", sql("SELECT NAHLEDAUKCE FROM AUKCE WHERE IDAUKCE = ?", jina));
        assertEquals("resources/upload/jina.png", sql("SELECT URL FROM OBRAZKY WHERE IDAUKCE = ?", jina));
    }

    @Test
    public void zruseniOdstraniAukciSObrazkyAVidei() throws Exception {
        int id = novaAukce("Zrusit", 5);
        sql("INSERT INTO OBRAZKY (URL, IDAUKCE) VALUES ('resources/upload/x.png', ?)", id);
        sql("INSERT INTO VIDEA (URL, IDAUKCE) VALUES ('https://video.example/z', ?)", id);
        prihlas("admin", "admin");
        HtmlPage p = vyber("zruseniAukce.xhtml", "//tr[td[text() = 'Zrusit" + id + "']]//button");
        assertTrue(p.asNormalizedText().contains("Zrušení aukce proběhlo v pořádku."));
        // The confirmation page's list no longer shows the cancelled auction.
        assertFalse(p.asNormalizedText().contains("Zrusit" + id));
        // The four counts are added up, so the sum is zero only when no table keeps a row for that
        // id.
        assertEquals(0L, ((Number) sql("SELECT (SELECT COUNT(*) FROM AUKCE WHERE IDAUKCE = ?) + (SELECT COUNT(*) FROM DRAZENAVEC WHERE IDAUKCE = ?)"
                + " + (SELECT COUNT(*) FROM OBRAZKY WHERE IDAUKCE = ?) + (SELECT COUNT(*) FROM VIDEA WHERE IDAUKCE = ?)", id, id, id, id)).longValue());
        assertFalse(stranka("index.xhtml").asNormalizedText().contains("Zrusit" + id));
    }
}
