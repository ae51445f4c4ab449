/*
 * Backs the administration pages. It lists all logins, remembers the one picked in the view,
 * deletes a login, and lists the auctions that fall between two chosen dates. The picked user and
 * the loaded auction list are kept in this session-scoped bean, so they last across one user's
 * requests. The date range is entered as Date values and turned into dd.MM.yyyy strings before
 * being passed to the auction facade.
 */
package managedBeans;

import entities.Aukce;
import entities.Prihlasovani;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.inject.Named;

import alneNix.AukceFacade;
import alneNix.PrihlasovaniFacade;

@Named("administraceAukceManagedBean")
@SessionScoped
public class AdministraceAukceManagedBean implements Serializable {

    /**
     * Queries the facade on every call, so each render sees the current rows.
     */
    public List<Prihlasovani> zobrazVsechnyUzivatele() {
        return prihlasovaniFacade.findAll();
    }

    /**
     * Reads the Prihlasovani passed as the component attribute vybranyUzivatel. The cast throws
     * ClassCastException if the attribute holds another type.
     */
    public void vyberUzivatele(ActionEvent event) {
        vybranyClovek = (Prihlasovani) event.getComponent().getAttributes().get("vybranyUzivatel");
    }

    /**
     * Identical to vyberUzivatele: both store the same attribute into vybranyClovek.
     */
    public void vyberPristupuUzivatele(ActionEvent event) {
        vybranyClovek = (Prihlasovani) event.getComponent().getAttributes().get("vybranyUzivatel");
    }

    public void odstranUzivatele(ActionEvent event) {
        vybranyClovek = (Prihlasovani) event.getComponent().getAttributes().get("vybranyUzivatel");

        // Removes the login picked by this event and then reports success. If remove throws, the
        // message is never added.
        prihlasovaniFacade.remove(vybranyClovek);
        FacesContext context = FacesContext.getCurrentInstance();
        context.addMessage(null, new FacesMessage("Odstranění uživatele", "Odstranění uživatele proběhlo v pořádku. "));

    }

    /**
     * Builds both bounds from datumOd and datumDo through the string getters. The result is cached
     * in uskutecneneAukce so that getUskutecneneAukce can return it.
     */
    public List<Aukce> zobrazUskutecneneAukce() throws ParseException {
        uskutecneneAukce = aukceFacade.najdiAukce(getDatumOdString(), getDatumDoString());
        return uskutecneneAukce;
    }

    @EJB
    private AukceFacade aukceFacade;

    @EJB
    private PrihlasovaniFacade prihlasovaniFacade;
    private List<Aukce> uskutecneneAukce;
    private Date datumOd;
    private Date datumDo;

    private String datumOdString;
    private String datumDoString;
    private Aukce selectedAukce = new Aukce();
    private Prihlasovani vybranyClovek;

    public AdministraceAukceManagedBean() {
        uskutecneneAukce = new ArrayList<>();
    }

    public List<Aukce> getUskutecneneAukce() {
        return uskutecneneAukce;
    }

    public void setUskutecneneAukce(List<Aukce> uskutecneneAukce) {
        this.uskutecneneAukce = uskutecneneAukce;
    }

    public Date getDatumDo() {
        return datumDo;
    }

    public void setDatumDo(Date datumDo) {
        this.datumDo = datumDo;
    }

    public Date getDatumOd() {
        return datumOd;
    }

    public void setDatumOd(Date datumOd) {
        this.datumOd = datumOd;
    }

    public Aukce getSelectedAukce() {
        return selectedAukce;
    }

    public void setSelectedAukce(Aukce selectedAukce) {
        this.selectedAukce = selectedAukce;
    }

    /**
     * Formats datumDo as a two-digit day, two-digit month and four-digit year joined by dots. A
     * new SimpleDateFormat is created on each call, so no formatter instance is shared between
     * threads. When datumDo is null, a fixed non-date string is returned instead.
     */
    public String getDatumDoString() {
        if (datumDo != null) {
            SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("dd.MM.yyyy");
            return dateformatDDMMYYYY.format(datumDo);
        }
        return "hrthrt";
                
    }

    public void setDatumDoString(String datumDoString) {
        this.datumDoString = datumDoString;
    }

    /**
     * Formats the lower bound datumOd the same way and has its own fixed fallback string for a
     * null date.
     */
    public String getDatumOdString() {
        if (datumOd != null) {
            SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("dd.MM.yyyy");
            return dateformatDDMMYYYY.format(datumOd);
        }
        return "rthrhr";
        
    }

    public void setDatumOdString(String datumOdString) {
        this.datumOdString = datumOdString;
    }

    public Prihlasovani getVybranyClovek() {
        return vybranyClovek;
    }

    public void setVybranyClovek(Prihlasovani vybranyClovek) {
        this.vybranyClovek = vybranyClovek;
    }

}
