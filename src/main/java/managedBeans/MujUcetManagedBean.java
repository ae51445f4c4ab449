/*
 * Works on the auctions of the user held by the injected login bean; sorting changes that user's
 * own list, and the login bean is also exposed through a getter and setter.
 */
package managedBeans;

import entities.Aukce;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.inject.Named;

/**
 * Bean pro ucet prihlaseneho uzivatele, pracuje s jeho aukcemi z entity Lide.
 * 
 */
@Named(value = "mujUcetManagedBean")
@SessionScoped
public class MujUcetManagedBean implements Serializable {

    @Inject
    private loginJSFManagedBean loginManagedBeana;

    /**
     * Seradi aukce prihlaseneho uzivatele.
     */
    public void sortByName() {
        List<Aukce> aukceList = this.loginManagedBeana.getP().getIdlide().getAukceList();
        // Sorts in place the list owned by the user's Lide entity, so every later reader of that
        // list sees the new order; Aukce must be Comparable, and its compareTo decides the order.
        Collections.sort(aukceList);
    }

    /**
     * Neni hotovo, jen rozpracovane
     * 
     * 
     */
    public String vypisInfoZakaznika() {
        return null;
    }

    public loginJSFManagedBean getLoginManagedBeana() {
        return this.loginManagedBeana;
    }

    public void setLoginManagedBeana(loginJSFManagedBean loginManagedBeana) {
        this.loginManagedBeana = loginManagedBeana;
    }
}
