package aukce;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.After;
import org.junit.Before;

/**
 * Common ground of the tests: a browser on the running site and plain SQL on its database.
 */
public abstract class Prohlizec {

    static final String URL = System.getProperty("baseUrl", "http://localhost:8080/aukce/");
    protected WebClient web;

    @Before
    public void otevri() {
        web = new WebClient();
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
        p.getHtmlElementById("login:loginek").type(login);
        p.getHtmlElementById("login:heslo").type(heslo);
        return klik(p, "login:prihlas");
    }

    protected static HtmlPage klik(HtmlPage p, String id) throws Exception {
        HtmlElement e = p.getHtmlElementById(id);
        return e.click();
    }

    protected static Object sql(String prikaz, Object... hodnoty) throws SQLException {
        try (Connection c = DriverManager.getConnection("jdbc:mariadb://localhost:3306/diplomka", "diplomka", "DB_PASSWORD");
                PreparedStatement st = c.prepareStatement(prikaz)) {
            for (int i = 0; i < hodnoty.length; i++) {
                st.setObject(i + 1, hodnoty[i]);
            }
            if (!st.execute()) {
                return st.getUpdateCount();
            }
            ResultSet rs = st.getResultSet();
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
