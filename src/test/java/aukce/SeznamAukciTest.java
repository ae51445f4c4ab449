package aukce;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.htmlunit.html.HtmlImage;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class SeznamAukciTest extends Prohlizec {

    @Test
    public void seznamUkazujeJenBeziciAukceSNahledem() throws Exception {
        int bezici = novaAukce("Běžící", 3);
        novaAukce("Skončená", -3);
        HtmlPage p = stranka("index.xhtml");
        String text = p.asNormalizedText();
        assertTrue(text.contains("Běžící" + bezici));
        assertFalse(text.contains("Skončená"));
        List<HtmlImage> obrazky = p.getByXPath("//img[contains(@src, 'neniObr')]");
        assertFalse(obrazky.isEmpty());
        assertTrue(p.getByXPath("//img[contains(@src, 'logaStranky')]").size() > 0);
    }

    /** An auction put in by SQL, ending the given number of days from now, without a preview. */
    static int novaAukce(String nazev, int dnu) throws Exception {
        int id = ((Number) sql("SELECT NEXTVAL(aukceSeq)")).intValue();
        sql("INSERT INTO AUKCE (IDAUKCE, NAZEV, POPIS, STARTOVACICENA, CENA, MINPRIHOZ, STARTAUKCE, KONECAUKCE, MNOZSTVI)"
                + " VALUES (?, ?, 'Popis', 100, 100, 10, NOW() - INTERVAL 10 DAY, NOW() + INTERVAL ? DAY, 1)",
                id, nazev + id, dnu);
        sql("INSERT INTO DRAZENAVEC (IDAUKCE, NAZEV, IDKATEGORIE) VALUES (?, ?, 1)", id, nazev + id);
        return id;
    }
}
