/*
 * Request-scoped CDI bean, created anew for each request, that holds a bound string property and
 * an injected KategorieFacade; najdiKategorie returns null on every call, whatever the bean's
 * state.
 */
import entities.Kategorie;

import javax.ejb.EJB;
import javax.enterprise.context.RequestScoped;
import javax.inject.Named;

import alneNix.KategorieFacade;

@Named(value = "aAAAtestBean")
@RequestScoped
public class AAAAtestBean {
    private String hodnotaString;
    @EJB
    KategorieFacade kategorieFacade;

    public AAAAtestBean() {
    }

    public String getHodnotaString() {
        return hodnotaString;
    }

    public void setHodnotaString(String hodnotaString) {
        this.hodnotaString = hodnotaString;
    }

    public Kategorie najdiKategorie(){
        short hodnota = 2;
        return null;
    }
}
