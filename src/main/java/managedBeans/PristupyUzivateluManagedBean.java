/*
 * Toggles the pristup flag of the person selected in AdministraceAukceManagedBean and saves the
 * change through PrihlasovaniFacade.
 */
package managedBeans;

import entities.Prihlasovani;

import java.io.Serializable;

import javax.ejb.EJB;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.inject.Inject;
import javax.inject.Named;

import alneNix.PrihlasovaniFacade;

/**
 * Tato trida slouzi k zakazani/povoleni pristupu vybraneho uzivatele,
 * tj. k prepnuti property pristup v tabulce Prihlasovani mezi 1 a 0.
 * 
 */

@Named(value = "pristupyUzivateluManagedBean")
@SessionScoped
public class PristupyUzivateluManagedBean implements Serializable {

    @EJB
    private PrihlasovaniFacade prihlasovaniFacade;
    @Inject
    private AdministraceAukceManagedBean administraceAukceManagedBean;

    public String ulozPristupUzivatele() {
        Prihlasovani uz = this.administraceAukceManagedBean.getVybranyClovek();
        // When getPristupBoolean is true the value becomes 0, otherwise 1, so each call flips the
        // state; a person must be selected first or uz is null.
        if (uz.getPristupBoolean()) {
            uz.setPristup(new Short("0"));
        } else {
            uz.setPristup(new Short("1"));
        }
        this.prihlasovaniFacade.edit(uz);
        FacesContext context = FacesContext.getCurrentInstance();
        context.addMessage(null, new FacesMessage("Přístupy uživatelů", "Přístup uživatele byl změněn."));
        // Returning null keeps the user on the same view, where the added message is shown.
        return null;
    }
}
