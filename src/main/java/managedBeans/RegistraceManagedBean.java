/*
 * Collects registration form data in one Adresy, Lide and Prihlasovani per session, saves them as
 * linked records, then resets them for the next registration.
 */
package managedBeans;

import entities.Adresy;
import entities.Lide;
import entities.Prihlasovani;

import java.io.Serializable;

import javax.ejb.EJB;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.inject.Named;

import alneNix.AdresyFacade;
import alneNix.LideFacade;
import alneNix.PrihlasovaniFacade;
import alneNix.RoleuzivateluFacade;

@Named(value = "registraceManagedBean")
@SessionScoped
public class RegistraceManagedBean implements Serializable {

    @EJB
    private PrihlasovaniFacade prihlasovaniFacade;
    @EJB
    private AdresyFacade adresyFacade;
    @EJB
    private LideFacade lideFacade;
    @EJB
    private RoleuzivateluFacade roleuzivateluFacade;
    private Lide lide;
    private Adresy adresy = new Adresy();
    private Prihlasovani prihlasovani;

    /**
     * 
     * Metoda zajisti ulozeni dat z formulare do tabulek adresy, lide a prihlasovani
     */
    public String ulozRegistraci() {
        // The address is created before the person that refers to it, and the person before the
        // login that refers to it, so each record exists when the next one points to it.
        this.adresyFacade.create(this.adresy);
        this.lide.setIdadresy(adresy);
        // Every new person gets the role found under id 2, and every new login starts with pristup
        // 1.
        this.lide.setIdrole(this.roleuzivateluFacade.find(new Short("2")));
        this.lideFacade.create(this.lide);
        this.prihlasovani.setIdlide(this.lide);
        this.prihlasovani.setPristup(new Short("1"));
        this.prihlasovaniFacade.create(prihlasovani);
        FacesMessage msg = new FacesMessage("Registrace", "Registrace proběhla v pořádku. Uživatel " + this.prihlasovani.getLogin() + " vytvořen.");
        FacesContext.getCurrentInstance().addMessage(null, msg);
        
        // nezbytna inicializace propert na default hotnotu!
        this.lide = new Lide();
        this.prihlasovani = new Prihlasovani();
        this.adresy = new Adresy();
         // The outcome "registrovat" selects the view shown after a successful registration.
         return "registrovat";
    }

    /**
     * Only lide and prihlasovani are created here; adresy already gets its instance at its
     * declaration.
     */
    public RegistraceManagedBean() {
        this.lide = new Lide();
        this.prihlasovani = new Prihlasovani();
    }

    public Adresy getAdresy() {
        return adresy;
    }

    public void setAdresy(Adresy adresy) {
        this.adresy = adresy;
    }

    public Lide getLide() {
        return this.lide;
    }

    public void setLide(Lide lide) {
        this.lide = lide;
    }

    public Prihlasovani getPrihlasovani() {
        return this.prihlasovani;
    }

    public void setPrihlasovani(Prihlasovani prihlasovani) {
        this.prihlasovani = prihlasovani;
    }
}
