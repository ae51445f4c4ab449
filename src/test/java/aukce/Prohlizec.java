/*
 * Base class for the browser tests. Before each test a fresh HtmlUnit WebClient is opened, and it
 * is closed after the test. Pages are fetched relative to the baseUrl system property, and sql
 * runs statements directly on the MariaDB database so tests can seed rows and check results.
 * prihlas, vytvor and detail are built from stranka, prepis and klik, while novaAukce and
 * novyUzivatel seed data without the forms. The client keeps its cookies for the whole test, so a
 * login lasts until the test ends or another login replaces it.
 */
package aukce;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.htmlunit.FormEncodingType;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlFileInput;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.util.KeyDataPair;
import org.htmlunit.util.NameValuePair;
import org.junit.After;
import org.junit.Before;

/**
 * Common ground of the tests: a browser on the running site and plain SQL on its database.
 */
public abstract class Prohlizec {

    /**
     * The default applies when the property is absent; page names are appended directly, so the
     * value must end with a slash.
     */
    static final String URL = System.getProperty("baseUrl", "http://localhost:8080/aukce/");
    /**
     * The path is relative to the working directory, so tests must run from the project root.
     */
    static final File OBRAZEK = new File("src/test/resources/obrazek.png");
    protected WebClient web;

    @Before
    public void otevri() {
        web = new WebClient();
        // Script errors in a page are ignored rather than failing the test. CSS is not processed,
        // since no test reads styles.
        web.getOptions().setThrowExceptionOnScriptError(false);
        web.getOptions().setCssEnabled(false);
    }

    @After
    public void zavri() {
        web.close();
    }

    protected HtmlPage stranka(String nazev) throws Exception {
        return web.getPage(URL + nazev);
    }

    protected HtmlPage prihlas(String login, String heslo) throws Exception {
        HtmlPage p = stranka("login.xhtml");
        prepis(p, "login:loginek", login);
        prepis(p, "login:heslo", heslo);
        return klik(p, "login:prihlas");
    }

    protected static void prepis(HtmlPage p, String id, String hodnota) {
        // The assignment casts the element, so an id that names something other than an input
        // fails with ClassCastException.
        HtmlInput pole = p.getHtmlElementById(id);
        pole.setValue(hodnota);
    }

    protected static HtmlPage klik(HtmlPage p, String id) throws Exception {
        HtmlElement e = p.getHtmlElementById(id);
        // click returns the page loaded by the click; for a submit button, that is the server's
        // response page.
        return e.click();
    }

    /**
     * Sends a file to an advanced p:fileUpload the way its script does: the form's fields, the
     * partial-request parameters and the file under the component's id.
     */
    protected String nahrajAjaxem(HtmlPage p, String formular, String upload, File soubor) throws Exception {
        HtmlForm form = p.getFormByName(formular);
        // With no submit button given, getWebRequest builds the form's submission with its current
        // field values.
        WebRequest pozadavek = form.getWebRequest(null);
        List<NameValuePair> parametry = new ArrayList<>();
        for (NameValuePair par : pozadavek.getRequestParameters()) {
            // File parts already in the form are dropped, so only the file added below is sent.
            if (!(par instanceof KeyDataPair)) {
                parametry.add(par);
            }
        }
        // These parameters make the server treat the post as a JSF partial request that executes
        // only the upload component and re-renders zpravy, where the message the callers check
        // appears.
        parametry.add(new NameValuePair("javax.faces.partial.ajax", "true"));
        parametry.add(new NameValuePair("javax.faces.partial.execute", upload));
        parametry.add(new NameValuePair("javax.faces.source", upload));
        parametry.add(new NameValuePair("javax.faces.partial.render", "zpravy"));
        // The file travels under the component's client id, with PNG as its content type.
        parametry.add(new KeyDataPair(upload, soubor, soubor.getName(), "image/png", "UTF-8"));
        pozadavek.setEncodingType(FormEncodingType.MULTIPART);
        pozadavek.setRequestParameters(parametry);
        // The result is the raw partial-response text, not a page; callers search it for the
        // upload message.
        return web.getPage(pozadavek).getWebResponse().getContentAsString();
    }

    /** Goes through the wizard as the logged-in administrator and saves the auction, with or without a preview. */
    HtmlPage vytvor(String nazev, String kategorie, String video, boolean sNahledem) throws Exception {
        HtmlPage p = stranka("vytvoreniAukce.xhtml");
        p.getHtmlElementById("vytvoreni:nazev").type(nazev);
        p.getHtmlElementById("vytvoreni:popis").type("Popis aukce");
        p.getHtmlElementById("vytvoreni:startovacicena").type("100");
        p.getHtmlElementById("vytvoreni:minprihoz").type("10");
        // The end lies far beyond the start, so the new auction stays running and appears on the
        // index.
        p.getHtmlElementById("vytvoreni:start").type("01.01.2026 10:00");
        p.getHtmlElementById("vytvoreni:konec").type("01.01.2099 10:00");
        p.getHtmlElementById("vytvoreni:mnozstvi").type("2");
        // Each dalsi advances the wizard by one step and waits until the named field of the next
        // step exists.
        p = dalsi(p, "vytvoreni:vyberKategorie");
        HtmlSelect vyber = p.getHtmlElementById("vytvoreni:vyberKategorie");
        vyber.setSelectedAttribute(vyber.getOptionByText(kategorie), true);
        p.getHtmlElementById("vytvoreni:video1").type(video);
        p = dalsi(p, "vytvoreni:nahled");
        if (sNahledem) {
            p = nahrajNahled(p, "vytvoreni");
        }
        // The gallery picture is always uploaded by ajax, and its success is checked before
        // saving; the preview is uploaded only when sNahledem is set.
        assertTrue(nahrajAjaxem(p, "vytvoreni", "vytvoreni:galerie", OBRAZEK).contains("úspěšně nahrán"));
        return klik(p, "vytvoreni:ulozit");
    }

    /** Picks the picture in the form's simple p:fileUpload "nahled" and sends it with its button "nahratNahled". */
    protected HtmlPage nahrajNahled(HtmlPage p, String formular) throws Exception {
        HtmlFileInput nahled = p.getHtmlElementById(formular + ":nahled");
        nahled.setFiles(OBRAZEK);
        return klik(p, formular + ":nahratNahled");
    }

    /** Clicks the wizard's Next and waits for the given field of the next step. */
    HtmlPage dalsi(HtmlPage p, String pole) throws Exception {
        // Waiting first lets earlier background scripts finish before Next is clicked.
        web.waitForBackgroundJavaScript(1000);
        klik(p, "vytvoreni:pruvodce_next");
        // The loop polls up to 100 times at 100 ms, about ten seconds. The same page is returned
        // because the wizard updates it in place; on timeout it returns anyway, and the caller's
        // getHtmlElementById then fails.
        for (int i = 0; i < 100 && p.getElementById(pole) == null; i++) {
            Thread.sleep(100);
        }
        return p;
    }

    /** An auction put in by SQL, ending the given number of days from now, without a preview. */
    static int novaAukce(String nazev, int dnu) throws Exception {
        // The id is reserved from aukceSeq first so that it can be added to the name and reused in
        // the DRAZENAVEC row.
        int id = ((Number) sql("SELECT NEXTVAL(aukceSeq)")).intValue();
        // The start lies ten days back and the end dnu days ahead, so a negative dnu gives an
        // ended auction. The price equals the starting price of 100 with no bidder. The stored
        // name is nazev plus id, for example Maly with id 57 gives Maly57.
        sql("INSERT INTO AUKCE (IDAUKCE, NAZEV, POPIS, STARTOVACICENA, CENA, MINPRIHOZ, STARTAUKCE, KONECAUKCE, MNOZSTVI)"
                + " VALUES (?, ?, 'Popis', 100, 100, 10, NOW() - INTERVAL 10 DAY, NOW() + INTERVAL ? DAY, 1)",
                id, nazev + id, dnu);
        // Every seeded auction gets category 1.
        sql("INSERT INTO DRAZENAVEC (IDAUKCE, NAZEV, IDKATEGORIE) VALUES (?, ?, 1)", id, nazev + id);
        return id;
    }

    /** A user (role 2) with access, put in by SQL; returns his IDLIDE. */
    static int novyUzivatel(String login, String jmeno) throws Exception {
        sql("INSERT INTO LIDE (JMENO, PRIJMENI, IDROLE) VALUES (?, 'Testovací', 2)", jmeno);
        // The highest IDLIDE is taken as the id of the person just inserted.
        int id = ((Number) sql("SELECT MAX(IDLIDE) FROM LIDE")).intValue();
        // The password is always heslo and PRISTUP 1 grants access, which is what the tests log in
        // with.
        sql("INSERT INTO PRIHLASOVANI (LOGIN, PASSWORD, IDLIDE, PRISTUP) VALUES (?, 'heslo', ?, 1)", login, id);
        return id;
    }

    /** Opens the detail of the named auction from the list on index.xhtml. */
    protected HtmlPage detail(String nazev) throws Exception {
        // The XPath picks the row whose cell text equals the name exactly and clicks that row's
        // button.
        return vyber("index.xhtml", "//tr[td[text() = '" + nazev + "']]//button");
    }

    /** Opens the page and clicks the button that the XPath finds on it. */
    protected HtmlPage vyber(String stranka, String tlacitko) throws Exception {
        // getFirstByXPath gives null when nothing matches, and the click then throws
        // NullPointerException.
        HtmlElement e = stranka(stranka).getFirstByXPath(tlacitko);
        return e.click();
    }

    protected static Object sql(String prikaz, Object... hodnoty) throws SQLException {
        // Each call opens and closes its own connection in the default auto-commit mode, so every
        // statement is committed before the site reads the data.
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost:3306/diplomka", "diplomka", "DB_PASSWORD");
                PreparedStatement st = c.prepareStatement(prikaz)) {
            // JDBC parameters are numbered from 1.
            for (int i = 0; i < hodnoty.length; i++) {
                st.setObject(i + 1, hodnoty[i]);
            }
            // execute returns false for statements without a result set; the update count is then
            // returned as an Integer.
            if (!st.execute()) {
                return st.getUpdateCount();
            }
            ResultSet rs = st.getResultSet();
            // Only the first column of the first row is read, and null stands for both no rows and
            // an SQL NULL. Callers cast to Number to accept whatever numeric type the driver
            // returns.
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
