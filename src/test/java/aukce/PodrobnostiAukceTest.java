/*
 * Browser tests of the auction detail page and of bidding. Each test seeds its own data through
 * the wizard or direct SQL, using a number from System.nanoTime so names don't clash with earlier
 * runs. It then drives the pages as a logged-in user and checks both the rendered element ids and
 * the stored rows. prihod opens an auction's detail and submits a bid; nazvy reads the auction
 * names from the account table.
 */
package aukce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class PodrobnostiAukceTest extends Prohlizec {

    @Test
    public void detailUkazujeObrazkyVideaAKategorii() throws Exception {
        prihlas("admin", "admin");
        // The modulo keeps the suffix to at most five digits, so the name stays short.
        String nazev = "Pamet" + System.nanoTime() % 100000;
        vytvor(nazev, "Operační paměť", "https://video.example/detail", true);
        // The id is read back after creation because the uploaded picture's path contains it.
        Number id = (Number) sql("SELECT IDAUKCE FROM AUKCE WHERE NAZEV = ?", nazev);
        HtmlPage p = detail(nazev);
        assertEquals(nazev, p.getHtmlElementById("nazev").asNormalizedText());
        assertEquals("Operační paměť", p.getHtmlElementById("kategorie").asNormalizedText());
        // vytvor typed a starting price of 100, and the detail shows it with two decimals.
        assertEquals("100.00", p.getHtmlElementById("cena").asNormalizedText());
        assertEquals(1, p.getByXPath("//span[@id='obrazky']//img[contains(@src, '/upload/" + id + "/obrazek.png')]").size());
        assertEquals(1, p.getByXPath("//span[@id='videa']//a[@href='https://video.example/detail']").size());
    }

    @Test
    public void prihozeniAlesponOMinimumZmeniCenuAPrihazujiciho() throws Exception {
        String login = "b" + System.nanoTime() % 100000000;
        int clovek = novyUzivatel(login, "Petr");
        // novaAukce seeds a price of 100 and a minimum increment of 10, so 110 is the smallest
        // accepted bid; 109 in the next test falls one short.
        int aukce = novaAukce("Prihoz", 5);
        prihlas(login, "heslo");
        HtmlPage p = prihod("Prihoz" + aukce, "110");
        assertTrue(p.asNormalizedText().contains("Přihození proběhlo úspěšně"));
        assertEquals("110", p.getHtmlElementById("cena").asNormalizedText());
        assertEquals("Petr Testovací", p.getHtmlElementById("prihodil").asNormalizedText());
        // The query returns a row only when both the new price and the bidder were stored, so a
        // missing row gives null and the test fails on intValue.
        assertEquals(clovek, ((Number) sql("SELECT IDLIDE FROM AUKCE WHERE IDAUKCE = ? AND CENA = 110", aukce)).intValue());
    }

    @Test
    public void mensiPrihozJeOdmitnut() throws Exception {
        String login = "c" + System.nanoTime() % 100000000;
        novyUzivatel(login, "Pavel");
        int aukce = novaAukce("Maly", 5);
        prihlas(login, "heslo");
        HtmlPage p = prihod("Maly" + aukce, "109");
        assertTrue(p.asNormalizedText().contains("Chybné přihození"));
        assertEquals(100L, ((Number) sql("SELECT CENA FROM AUKCE WHERE IDAUKCE = ?", aukce)).longValue());
        // A rejected bid leaves the seeded price and no bidder recorded.
        assertEquals(null, sql("SELECT IDLIDE FROM AUKCE WHERE IDAUKCE = ?", aukce));
    }

    @Test
    public void mujUcetRadiAukcePodleCeny() throws Exception {
        String login = "d" + System.nanoTime() % 100000000;
        novyUzivatel(login, "Eva");
        int drahsi = novaAukce("Drahá", 5);
        int levnejsi = novaAukce("Levná", 5);
        prihlas(login, "heslo");
        prihod("Drahá" + drahsi, "500");
        prihod("Levná" + levnejsi, "150");
        HtmlPage p = stranka("mujUcet.xhtml");
        assertTrue(p.getHtmlElementById("udaje").asNormalizedText().contains("Eva Testovací"));
        // The account page lists the 500 bid before the 150 one by default, and the seradit button
        // reverses this to ascending price.
        assertEquals("[Drahá" + drahsi + ", Levná" + levnejsi + "]", nazvy(p).toString());
        p = klik(p, "ucet:seradit");
        assertEquals("[Levná" + levnejsi + ", Drahá" + drahsi + "]", nazvy(p).toString());
    }

    HtmlPage prihod(String nazev, String castka) throws Exception {
        HtmlPage p = detail(nazev);
        prepis(p, "prihoz:vyse", castka);
        return klik(p, "prihoz:prihodit");
    }

    static List<String> nazvy(HtmlPage p) {
        // td[1] is the first cell of each row in the body of the ucet:aukce table, the cell
        // holding the auction name.
        List<HtmlElement> bunky = p.getByXPath("//tbody[@id='ucet:aukce_data']/tr/td[1]");
        return bunky.stream().map(HtmlElement::asNormalizedText).collect(java.util.stream.Collectors.toList());
    }
}
