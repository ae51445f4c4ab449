/*
 * Tests registration, login and logout through the site's forms, plus login as the administrator
 * and with a wrong password. Each outcome is recognised by the message text and by an element id
 * that only that resulting page renders.
 */
package aukce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

public class PrihlaseniTest extends Prohlizec {

    @Test
    public void registrovanyUzivatelSePrihlasiAOdhlasi() throws Exception {
        // A login derived from the clock avoids a clash with users registered in earlier runs.
        String login = "u" + System.nanoTime() % 100000000;
        HtmlPage p = stranka("registrovat.xhtml");
        p.getHtmlElementById("registrace:jmeno").type("Jan");
        p.getHtmlElementById("registrace:prijmeni").type("Novák");
        p.getHtmlElementById("registrace:email").type("jan@example.org");
        p.getHtmlElementById("registrace:telcislo").type("777123456");
        p.getHtmlElementById("registrace:ulice").type("Dlouhá 5");
        p.getHtmlElementById("registrace:mesto").type("Brno");
        p.getHtmlElementById("registrace:psc").type("60200");
        p.getHtmlElementById("registrace:loginek").type(login);
        p.getHtmlElementById("registrace:heslo").type("tajne");
        p = klik(p, "registrace:uloz");
        // The page text serves as the failure message, so a failing run shows what the site
        // answered.
        assertTrue(p.asNormalizedText(), p.asNormalizedText().contains("Registrace proběhla v pořádku"));
        // The join from login to person to address confirms that registration stored the city and
        // gave the new person role 2, the same role novyUzivatel gives ordinary users.
        assertEquals("Brno", sql("SELECT a.MESTO FROM PRIHLASOVANI p JOIN LIDE l ON l.IDLIDE = p.IDLIDE"
                + " JOIN ADRESY a ON a.IDADRESY = l.IDADRESY WHERE p.LOGIN = ? AND l.IDROLE = 2", login));

        p = prihlas(login, "tajne");
        assertTrue(p.asNormalizedText().contains("Úspěšné přihlášení"));
        // aukce:seznam marks the page an ordinary user reaches after login, while login:prihlas
        // marks the login form shown after logout or a failed attempt.
        assertNotNull(p.getElementById("aukce:seznam"));

        p = klik(p, "menu:odhlasit");
        assertTrue(p.asNormalizedText().contains("Úspěšné odhlášení"));
        assertNotNull(p.getElementById("login:prihlas"));
    }

    @Test
    public void spravceSeDostaneDoAdministrace() throws Exception {
        HtmlPage p = prihlas("admin", "admin");
        assertNotNull(p.getElementById("administrace"));
    }

    @Test
    public void chybneHesloZustaneNaPrihlaseni() throws Exception {
        HtmlPage p = prihlas("admin", "spatne");
        assertTrue(p.asNormalizedText().contains("Chybné přihlášení"));
        assertNotNull(p.getElementById("login:prihlas"));
    }
}
