/*
 * Administrator tests of user management on uzivatele.xhtml: toggling access, treating a missing
 * access value as denied, deleting a user, and the report of held auctions in a period. uzivatel
 * finds a user's row by the exact login text and clicks the button whose id contains the given
 * fragment. uskutecnena seeds an auction with a chosen start and end by SQL.
 */
package aukce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class UzivateleTest extends Prohlizec {

    @Test
    public void odepreniAObnoveniPristupu() throws Exception {
        String login = "p" + System.nanoTime() % 100000000;
        novyUzivatel(login, "Karel");
        prihlas("admin", "admin");
        // The pristup button toggles access, so the first click turns the seeded value 1 into 0
        // and the second click restores login.
        assertTrue(uzivatel(login, "pristup").asNormalizedText().contains("Přístup uživatele byl změněn."));
        assertEquals(0, ((Number) sql("SELECT PRISTUP FROM PRIHLASOVANI WHERE LOGIN = ?", login)).intValue());
        assertTrue(prihlas(login, "heslo").asNormalizedText().contains("Přístup byl odepřen správcem."));

        prihlas("admin", "admin");
        uzivatel(login, "pristup");
        assertNotNull(prihlas(login, "heslo").getElementById("aukce:seznam"));
    }

    @Test
    public void uzivatelBezUdajeOPristupuMaPristupOdepren() throws Exception {
        String login = "n" + System.nanoTime() % 100000000;
        novyUzivatel(login, "Petr");
        // A NULL access value must block login, show as odepřen in the list, and become granted
        // after one toggle.
        sql("UPDATE PRIHLASOVANI SET PRISTUP = NULL WHERE LOGIN = ?", login);
        assertTrue(prihlas(login, "heslo").asNormalizedText().contains("Přístup byl odepřen správcem."));

        prihlas("admin", "admin");
        assertNotNull(stranka("uzivatele.xhtml").getFirstByXPath("//tr[td[text() = '" + login + "'] and td[text() = 'odepřen']]"));
        uzivatel(login, "pristup");
        assertNotNull(prihlas(login, "heslo").getElementById("aukce:seznam"));
    }

    @Test
    public void odstranenyUzivatelSeNeprihlasi() throws Exception {
        String login = "o" + System.nanoTime() % 100000000;
        novyUzivatel(login, "Jiří");
        prihlas("admin", "admin");
        HtmlPage p = uzivatel(login, "odstranit");
        assertTrue(p.asNormalizedText().contains("Odstranění uživatele proběhlo v pořádku."));
        // The deleted login no longer appears in the user list.
        assertFalse(p.asNormalizedText().contains(login));
        // With the login row gone, the user gets the same message as for a wrong password.
        assertTrue(prihlas(login, "heslo").asNormalizedText().contains("Chybné přihlášení"));
    }

    @Test
    public void prehledUkazujeAukceVObdobiPodleZacatku() throws Exception {
        String znacka = "R" + System.nanoTime() % 100000;
        // The period is the month the report is asked for. The first two auctions start inside it,
        // and the one seeded second starts earlier. The third starts before the period but ends
        // inside it. The report must therefore list the earlier-starting auction first and leave
        // out the third, so it filters and orders by start.
        uskutecnena(znacka + "pozdejsi", "2030-01-12", "2030-01-20");
        uskutecnena(znacka + "drivejsi", "2030-01-05", "2030-01-25");
        uskutecnena(znacka + "mimo", "2029-12-20", "2030-01-15");
        prihlas("admin", "admin");
        HtmlPage p = stranka("uskutecneneAukce.xhtml");
        prepis(p, "prehled:od", "01.01.2030");
        prepis(p, "prehled:do", "31.01.2030");
        String text = klik(p, "prehled:zobrazit").getHtmlElementById("prehled:aukce").asNormalizedText();
        assertTrue(text.indexOf(znacka + "drivejsi") >= 0);
        assertTrue(text.indexOf(znacka + "drivejsi") < text.indexOf(znacka + "pozdejsi"));
        assertFalse(text.contains(znacka + "mimo"));
    }

    HtmlPage uzivatel(String login, String tlacitko) throws Exception {
        // Matching by a fragment of the generated id, such as pristup or odstranit, selects which
        // of the row's buttons is clicked.
        return vyber("uzivatele.xhtml", "//tr[td[text() = '" + login + "']]//button[contains(@id, '" + tlacitko + "')]");
    }

    static void uskutecnena(String nazev, String start, String konec) throws Exception {
        int id = ((Number) sql("SELECT NEXTVAL(aukceSeq)")).intValue();
        // Start and end are passed as text with a time appended, and the database converts them.
        // No DRAZENAVEC row is added, unlike in novaAukce.
        sql("INSERT INTO AUKCE (IDAUKCE, NAZEV, STARTOVACICENA, CENA, MINPRIHOZ, STARTAUKCE, KONECAUKCE) VALUES (?, ?, 100, 100, 10, ?, ?)",
                id, nazev, start + " 10:00", konec + " 10:00");
    }
}
